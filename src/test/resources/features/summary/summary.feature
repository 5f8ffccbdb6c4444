Feature: Summary view of a selected object

  Background:
    Given "B1" On home page after login as "alice"
    And "B2" Click on "Work Area" tile on home page

  Scenario: Tabs of the summary view
    Given "S1" Select the row in table, where value in "Name" column is "Housing"
    Then "S2" Verify that the "Overview" tab exists for the object
    And "S3" Verify that the "Files" tab exists for the object
    When "S4" In the Summary View, select the "Relations" tab
    And "S5" In the Summary View, select the "Overview" tab
    Then "S6" Verify that property "Description" is displayed in the "Overview" tab

  Scenario: Property values of the Overview tab, of three objects
    Given "S1" Select the row in table, where value in "Name" column is "Housing"
    Then "S2" Validate in the "Overview" tab of selected item, "Owner" is "bob"
    And "S3" Validate in the "Overview" tab of selected item, "Description" is "Pump housing"
    And "S4" Validate in the "Overview" tab of selected item, "Comments" is blank
    And "S5" Verify that property "Status" is displayed in the "Overview" tab
    When "S6" In the "Overview" tab of selected item, click on the value of "Owner"
    Then "S7" Validate in the "Overview" tab of selected item, "Group" is "Quality"
    And "S8" In the "Overview" tab of selected item, store value of "Owner Name" in global variable "$(ownerName)"
    And "S9" In the "Overview" tab of selected item, store value of "Date Modified" in global variable "$(housingDate)"
    When "S10" Select the row in table, where value in "Name" column is "Pump Spec"
    Then "S11" Validate in the "Overview" tab of selected item, "Owner" is "alice"
    And "S12" Validate in the "Overview" tab of selected item, "Status" is "Working"
    And "S13" Validate in the "Overview" tab of selected item, "Comments" is blank
    When "S14" In the "Overview" tab of selected item, click on the value of "Owner"
    Then "S15" Validate in the "Overview" tab of selected item, "Group" is "Engineering"
    When "S16" Select the row in table, where value in "Name" column is "Valve"
    And "S17" In the "Overview" tab of selected item, click on the value of "Owner"
    Then "S18" Validate in the "Overview" tab of selected item, "Owner Name" is "$(ownerName)"
    And "S19" Select the row in table, where value in "Name" column is "Housing"
    And "S20" Validate in the "Overview" tab of selected item, "Date Modified" is "$(housingDate)"

  Scenario: Edit the properties in their text boxes and text area, and save
    Given "S1" Select the row in table, where value in "Name" column is "Gasket"
    When "S2" In Summary View, click on "Edit" button
    And "S3" In Overview tab, enter "Rubber gasket, oil proof" in textbox for "Description"
    And "S4" In Overview tab, enter "Order 40" in textbox for "Comments"
    And "S5" In the Overview tab, enter "Gasket B" in textbox for "Name"
    And "S6" In the Overview tab, enter "For the pump" in textbox for "Description"
    And "S7" In Summary View, click on "Save" button
    Then "S8" Validate in the "Overview" tab of selected item, "Description" is "For the pump"
    And "S9" Validate in the "Overview" tab of selected item, "Comments" is "Order 40"
    And "S10" Validate in the "Overview" tab of selected item, "Name" is "Gasket B"
    When "S11" In Summary View, click on "Edit" button
    And "S12" In Overview tab, enter "Not needed" in textbox for "Comments"
    And "S13" In Summary View, click on "Cancel" button
    Then "S14" Validate in the "Overview" tab of selected item, "Comments" is "Order 40"

  Scenario: Add a copied object to the References section and remove it
    Given "S1" Select the row in table, where value in "Name" column is "Valve"
    And "S2" In Summary View, click on "Copy" button
    And "S3" Select the row in table, where value in "Name" column is "Bracket"
    When "S4" In the Summary View, select the "Relations" tab
    And "S5" In the "References" section, click on "Add" command
    Then "S6" Verify the object "Valve" is added to the "References" section list
    And "S7" Verify the object "Hinge" is added to the "References" section list
    When "S8" Select row in table, under "References" section of selected item, where value in "Name" column is "Valve" and "Owner" cloumn is "bob"
    And "S9" In the "References" section, click on "Remove" command
    Then "S10" Verify the object "Valve" is removed from the "References" section list
    And "S11" Verify the object "Hinge" is added to the "References" section list

  Scenario: Section views, list objects and a value link of the References table
    Given "S1" Select the row in table, where value in "Name" column is "Housing"
    And "S2" In the Summary View, select the "Relations" tab
    When "S3" In the "References" section of selected item, set the view to "List"
    And "S4" In the "Relations" tab of selected item, under section "References", select object with name "Gasket" and "Owner:" "bob"
    And "S5" In the "Relations" tab of selected item, under section "References", select object with name "Pump Spec" and "Type" "Document"
    And "S6" In the "References" section of selected item, set the view to "Table"
    And "S7" Select row in table, under "References" section of selected item, where value in "Type" column is "Item" and "Status" cloumn is "Released"
    And "S8" In the "References" section, click on "Remove" command
    Then "S9" Verify the object "Gasket" is removed from the "References" section list
    When "S10" In the "References" section of selected item, click on value of "ID" column, where value in "Name" column is "Pump Spec"
    Then "S11" Validate in the "Overview" tab of selected item, "Name" is "Pump Spec"
    And "S12" Validate in the "Overview" tab of selected item, "ID" is "000105"

  Scenario: A file of the object is handed to the browser from the Files table
    Given "S1" Select the row in table, where value in "Name" column is "Hinge"
    When "S2" In the Summary View, select the "Files" tab
    Then "S3" Download file from table, where value in object column is "Hinge.txt"
