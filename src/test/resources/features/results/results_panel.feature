Feature: The results panel lists, filters, selects and opens objects

  Background:
    Given "S0" On home page after login as "alice"
    When "S00" Click on "Results" tile on home page

  Scenario: The panel shows its title, which follows the last search
    Then "S1" Validate Results Toolbar Panel with title "All Objects" is shown
    And "S2" In Quick Search dialog search by "Type" option and "Doc*" as search criteria
    Then "S3" Validate Results Toolbar Panel with title "Type: Doc*" is shown

  Scenario: Search the listed objects by text
    When "S1" In Results Toolbar Panel, search by "Spring"
    Then "S2" In Results Toolbar Panel, validate item with "Name" as "Spring" is available
    And "S3" In Results Toolbar Panel, validate item with "Name" as "Bracket" is not available
    When "S4" In Results Toolbar Panel, search by "000103"
    Then "S5" In Results Toolbar Panel, validate item with "ID" as "000103" is available
    And "S6" In Results Toolbar Panel, validate item with "Name" as "Spring" is not available

  Scenario: Filter by values under sections
    When "S1" In Results Toolbar Panel, click on "Design" under "Type"
    And "S2" In Results Toolbar Panel, click on "bob" under "Owner"
    Then "S3" In the Filters panel, verify that "Design" under "Type" is selected
    And "S4" In the Filters panel, verify that "bob" under "Owner" is selected
    And "S5" In Results Toolbar Panel, validate item with "Name" as "Housing" is available
    And "S6" In Results Toolbar Panel, validate item with "Name" as "Bracket" is not available

  Scenario: Select items by position, beyond the first 50, and add them to favorites
    When "S1" In Results Toolbar Panel, select "2nd" item
    And "S2" On the Primary Toolbar, click on "Add to Favorites" command
    And "S3" In Results Toolbar Panel, select "60th" item
    And "S4" On the Primary Toolbar, click on "Add to Favorites" command
    Then "S5" Verify the item "Hinge" is successfully added to favorites
    And "S6" Verify the item "Spring" is successfully added to favorites

  Scenario: Select items by name and properties
    When "S1" In Results Toolbar Panel, select item with name as "Hinge"
    And "S2" In Results Toolbar Panel, select item with "ID" as "000103"
    And "S3" In Results Toolbar Panel, select item with name as "Gasket" and "Owner:" as "bob"
    And "S4" In Results Toolbar Panel, select item with "ID" as "000105" and "Owner:" as "alice"
    And "S5" On the Primary Toolbar, click on "Add to Favorites" command
    And "S6" In Results Toolbar Panel, select item with name as "Valve", "ID" as "000106" and "Owner:" as "bob"
    And "S7" On the Primary Toolbar, click on "Add to Favorites" command
    Then "S8" Verify the item "Pump Spec" is successfully added to favorites
    And "S9" Verify the item "Valve" is successfully added to favorites

  Scenario: Add items to the selection with Ctrl, and unselect items
    When "S1" In Results Toolbar Panel, select item with name as "Hinge"
    And "S2" In Results Toolbar Panel, select all items with name as "Bolt" and "Owner:" as "alice"
    And "S3" On the Primary Toolbar, click on "Add to Favorites" command
    Then "S4" Verify the item "Hinge" is successfully added to favorites
    And "S5" Verify the item "Bolt" is successfully added to favorites
    When "S6" In Results Toolbar Panel, select item with name as "Gasket"
    And "S7" In Results Toolbar Panel, unselect item with name as "Gasket"
    And "S8" On the Primary Toolbar, click on "Add to Favorites" command
    Then "S9" Verify the item "Gasket" is successfully removed from favorites

  Scenario: Add a favorite and remove it again
    When "S1" In Results Toolbar Panel, select item with name as "Gasket"
    And "S2" On the Primary Toolbar, click on "Add to Favorites" command
    Then "S3" Verify the item "Gasket" is successfully added to favorites
    When "S4" On the Primary Toolbar, click on "Remove from Favorites" command
    Then "S5" Verify the item "Gasket" is successfully removed from favorites

  Scenario: Open an item by position
    When "S1" In Results Toolbar Panel, open "3rd" item

  Scenario: Open items by name and by ID
    When "S1" In Results Toolbar Panel, open item with "Name" as "Valve"
    Given "S2" On home page after login as "bob"
    When "S3" Click on "Results" tile on home page
    And "S4" In Results Toolbar Panel, open item with "ID" as "000104"
