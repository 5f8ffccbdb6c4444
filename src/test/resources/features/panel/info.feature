Feature: Search, pick, change the owner and edit in the side panel of the primary toolbar

  Scenario: Add a searched object to Home, give it other owners and edit it in the Information panel
    Given "S1" On home page after login as "alice"
    When "S2" On the Primary Toolbar, click on "Add" command
    And "S3" On Primary Toolbar Panel, select the "Search" tab
    And "S4" On Primary Toolbar Panel, search and select "Hinge"
    And "S5" On the primary toolbar panel, click on "Add" button
    Then "S6" Validate the notification bar "contains" the string "was added to Home"
    When "S7" On the Primary Toolbar, click on "Information" command
    Then "S8" Verify primary toolbar panel is shown with title "Information"
    And "S9" Verify "Name" is "Hinge" on the primary toolbar panel
    When "S10" On Primary Toolbar Panel, click on command with title "Change Owner" under section "Ownership"
    Then "S11" Verify primary toolbar panel is shown with title "Change Owner"
    When "S12" On Add primary toolbar panel, search and select user with name as "Bob Brown", Group as "Quality" and role as "Inspector"
    Then "S13" Verify the "Owner" is "bob" on the primary toolbar panel
    When "S14" On Primary Toolbar Panel, click on command with title "Change Owner" under section "Ownership"
    And "S15" On Add primary toolbar panel, search and select user with name as "alice", Group as "Engineering" and role as "Designer"
    Then "S16" Verify the "Owner" is "alice" on the primary toolbar panel
    When "S17" On Primary Toolbar Panel, click on command with title "Edit"
    And "S18" On the primary toolbar panel, enter "Brass door hinge" in the textbox for "Description"
    And "S19" On the primary toolbar panel, select "Working" in drop down for "Status"
    And "S20" On the primary toolbar panel, click on "Save" button
    Then "S21" Verify "Description" is "Brass door hinge" on the primary toolbar panel
    And "S22" Verify the "Status" is "Working" on the primary toolbar panel

  Scenario: Search by ID after a look at the palette
    Given "S1" On home page after login as "bob"
    When "S2" On the Primary Toolbar, click on "Add" command
    And "S3" On Primary Toolbar Panel, select the "Palette" tab
    And "S4" On Primary Toolbar Panel, select the "Search" tab
    And "S5" On Primary Toolbar Panel, search and select "000104"
    And "S6" On the primary toolbar panel, click on "Add" button
    And "S7" On the Primary Toolbar, click on "Information" command
    Then "S8" Verify that "Name" populated on the Primary Toolbar Panel "is" "Gasket"
