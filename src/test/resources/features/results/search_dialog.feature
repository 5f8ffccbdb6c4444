Feature: The search dialog of the results location, with its Quick and Advanced tabs

  Background:
    Given "S0" On home page after login as "bob"
    When "S00" Click on "Results" tile on home page

  Scenario: Switch between the Advanced and the Quick tab
    When "S1" In Advanced Search dialog, click on Advanced tab
    And "S2" In Advanced Search tab, select "Design..." query
    And "S3" In Advanced Search dialog, click on Quick tab
    And "S4" In Quick Search dialog search by "Owner" option and "alice" as search criteria
    Then "S5" Validate Results Toolbar Panel with title "Owner: alice" is shown

  Scenario: Quick search by an option and criteria
    When "S1" In Quick Search dialog search by "Name" option and "Pump*" as search criteria
    Then "S2" In Results Toolbar Panel, validate item with "Name" as "Pump Spec" is available
    When "S3" In Quick Search dialog search by "Keyword" option and "gasket" as search criteria
    Then "S4" In Results Toolbar Panel, validate item with "ID" as "000104" is available
    And "S5" In Results Toolbar Panel, validate item with "Name" as "Pump Spec" is not available

  Scenario: Advanced search with a query and its criteria
    When "S1" In Advanced Search dialog, click on Advanced tab
    And "S2" In Advanced Search tab, select "Released Objects" query
    And "S3" In Advanced Search Query dialog, put "B*" for property "Name"
    And "S4" In Advanced Search Query dialog, select "bob" in drop down for "Owner"
    And "S5" In Advanced Search Query dialog, select "Design" in drop down for "Type"
    And "S6" In Advanced Search Query dialog, search by property "ID" as "0001*"
    Then "S7" Validate Results Toolbar Panel with title "Released Objects" is shown
    And "S8" In Results Toolbar Panel, validate item with "ID" as "000116" is available
    And "S9" In Results Toolbar Panel, validate item with "ID" as "000164" is available
    And "S10" In Results Toolbar Panel, validate item with "ID" as "000140" is not available
