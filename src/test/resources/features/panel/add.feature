Feature: Create an object in the Add panel of the primary toolbar

  Scenario: Create an item with the values entered in the New form
    Given "S1" On home page after login as "alice"
    When "S2" On the Primary Toolbar, click on "Add" command
    Then "S3" Verify primary toolbar panel is shown with title "Add"
    And "S4" On Add primary toolbar panel, search and select type as "Item"
    And "S5" Verify that "ID" is populated on the Primary Toolbar Panel
    And "S6" On primary toolbar panel, enter "Widget" in the textbox for "Name"
    And "S7" On primary toolbar panel, enter "A small widget" in the textbox for "Description"
    And "S8" On primary toolbar panel, select "Kilogram" in drop down for "Unit of Measure"
    And "S9" On primary toolbar panel, select date as "Today" also select time as "14:30" in "Due Date"
    And "S10" On the primary toolbar panel, click on "Add" button
    Then "S11" Verify primary toolbar panel is shown with title "Information"
    And "S12" Verify "Name" is "Widget" on the primary toolbar panel
    And "S13" Verify the "Unit of Measure" is "Kilogram" on the primary toolbar panel
    And "S14" Verify "Description" is "A small widget" on the primary toolbar panel

  Scenario: A template fills the New form; the date and the time one by one; a check box
    Given "S1" On home page after login as "bob"
    When "S2" On the Primary Toolbar, click on "Add" command
    And "S3" On Primary Toolbar Panel, select the "Search" tab
    And "S4" On Primary Toolbar Panel, select the "New" tab
    And "S5" On Add primary toolbar panel, search and select type as "Design"
    And "S6" On the primary toolbar panel, select "Housing" template from drop down
    Then "S7" Verify that "Description" populated on the Primary Toolbar Panel "is" "Pump housing"
    When "S8" On the primary toolbar panel, enter "Housing B" in the textbox for "Name"
    And "S9" On the primary toolbar panel, enter "Cast housing" in the textbox for "Description"
    And "S10" On the primary toolbar panel, select "Steel" in drop down for "Material"
    And "S11" On primary toolbar panel, select date as "Today" in "Due Date"
    And "S12" On primary toolbar panel, select time as "9:05" in "Due Date"
    And "S13" On the primary toolbar panel, select "Export Controlled" checkbox
    And "S14" On primary toolbar panel, store value of "ID" in global variable "$(newId)"
    And "S15" On the primary toolbar panel, store value of "Name" in global variable "$(newName)"
    And "S16" On the primary toolbar panel, click on "Add" button
    Then "S17" Verify "ID" is "$(newId)" on the primary toolbar panel
    And "S18" Verify the "Name" is "$(newName)" on the primary toolbar panel
    And "S19" Verify "Material" is "Steel" on the primary toolbar panel
    And "S20" Verify that "Due Date" populated on the Primary Toolbar Panel "ends with" "09:05"
    And "S21" Verify the "Export Controlled" is "Yes" on the primary toolbar panel
    And "S22" Verify the "Description" is "Cast housing" on the primary toolbar panel

  Scenario: A document with a file; a check box selected and unselected again
    Given "S1" On home page after login as "alice"
    When "S2" On the Primary Toolbar, click on "Add" command
    And "S3" On Add primary toolbar panel, search and select type as "Document"
    And "S4" On primary toolbar panel, enter "Manual" in the textbox for "Name"
    And "S5" On Primary Toolbar Panel, Click on Choose File button and select the file path "/etc/os-release"
    And "S6" On the primary toolbar panel, select "Export Controlled" checkbox
    And "S7" On the primary toolbar panel, unselect "Export Controlled" checkbox
    And "S8" On the primary toolbar panel, click on "Add" button
    Then "S9" Verify "File" is "os-release" on the primary toolbar panel
    And "S10" Verify "Export Controlled" is "No" on the primary toolbar panel
    And "S11" Verify that "Owner" is populated on the Primary Toolbar Panel
