Feature: Work area: sections, objects table, one-step bar and new windows

  Background:
    Given "B1" On home page after login as "alice"
    And "B2" Click on "Work Area" tile on home page

  Scenario: Property values and commands of the sections of a tab
    Given "S1" Select the row in table, where value in "Name" column is "Valve"
    When "S2" In the "Properties" section, click on the value of "Owner"
    Then "S3" Validate in "Properties" section, value of "Group" is "Quality"
    And "S4" Validate in "Properties" section, value of "Status" is "Released"
    And "S5" Verify that property "Role" is displayed under section "Properties", in the "Pump Project" tab
    And "S6" Verify that property "Description" is displayed under section "Properties", in the "Pump Project" tab
    When "S7" In Summary View, click on "Copy" button
    And "S8" Select the row in table, where value in "Name" column is "Gasket"
    And "S9" Click on "Add" command under "References" section of "Relations" tab
    Then "S10" Verify the object "Valve" is added to the "References" section list

  Scenario: List and table views of the Objects section, objects picked by name and a label
    Given "S1" In the "Objects" section, set the view to "List"
    When "S2" In the "Pump Project" tab, under section "Objects", select object with name "Pump Spec" and "Type" "Document"
    Then "S3" Validate in "Properties" section, value of "ID" is "000105"
    When "S4" In the "Fasteners" tab, under section "Objects", select object with name "Screw" and "Owner:" "alice"
    Then "S5" Validate in "Properties" section, value of "ID" is "000119"
    When "S6" Set the view to "Table" in display command bar
    And "S7" Select the row in table, where value in "ID" column is "000124"
    Then "S8" Validate in "Properties" section, value of "Name" is "Bolt"
    When "S9" Set the view to "List" in display command bar
    And "S10" In the "Pump Project" tab, under section "Objects", select object with name "Bracket" and "ID" "000101"
    Then "S11" Validate in "Properties" section, value of "Name" is "Bracket"
    And "S12" In the "Objects" section, set the view to "Table"

  Scenario: Values of the objects table, found by one, two and three columns
    Then "S1" Validate value in "Owner" is "bob", where value in "Name" column is "Gasket"
    And "S2" Validate value in "Type" is "Design", where value in "Name" column is "Valve"
    And "S3" Validate value in "Status" is "Working", where value in "Name" column is "Housing" and "Owner" column is "bob"
    And "S4" Validate value in "ID" is "000132", where value in "Name" column is "Bolt", "Owner" column is "bob" and "Type" column is "Document"
    When "S5" On the Top Tab Panel, click on "Fasteners" tab
    Then "S6" Validate value in "Status" is "Released", where value in "ID" column is "000117"

  Scenario: Open an object by its name in the objects table
    When "S1" Open item from table, where value in Name column is "Valve"
    Then "S2" Validate in "Properties" section, value of "ID" is "000106"

  Scenario: Open an object by a value link of the objects table
    When "S1" Click on value of "ID" column, where value in "Name" column is "Hinge"
    Then "S2" Validate in "Properties" section, value of "Name" is "Hinge"

  Scenario: Rows and value links of a section table
    Given "S1" Select the row in table, where value in "Name" column is "Housing"
    And "S2" In the Summary View, select the "Relations" tab
    When "S3" Select row in table, under "References" section, where value in "Name" column is "Gasket" and "Owner" column is "bob"
    And "S4" Click on "Remove" command under "References" section of "Relations" tab
    Then "S5" Verify the object "Gasket" is removed from the "References" section list
    When "S6" In the "References" section, click on value of "ID" column, where value in "Name" column is "Pump Spec"
    Then "S7" Validate in "Properties" section, value of "ID" is "000105"

  Scenario: Navigation views and a second window from the one-step bar
    Given "S1" Verify tool tip of navigation view button, is "Table with Summary"
    When "S2" In Navigation view, select view "List"
    Then "S3" Verify tool tip of navigation view button, is "List"
    When "S4" In the "Pump Project" tab, under section "Objects", select object with name "Hinge" and "Date Modified:" "02-Jan-2026"
    And "S5" In Navigation view, select view "Table with Summary"
    Then "S6" Verify tool tip of navigation view button, is "Table with Summary"
    And "S7" Validate in "Properties" section, value of "Name" is "Hinge"
    When "S8" Execute one step command with title "Open in New Window"
    Then "S9" Validate a new window is opened
    And "S10" Close the child window and switch back to parent window
    And "S11" Validate in "Properties" section, value of "Name" is "Hinge"
