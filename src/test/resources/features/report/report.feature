Feature: Report of the objects of a folder
  The check answers the browser's save dialog and closes the browser window: it is the last step
  of this runner.

  Scenario: Generate the report of the Fasteners folder and find it in the download folder
    Given "S1" On home page after login as "alice"
    And "S2" Click on "Work Area" tile on home page
    And "S3" On the Top Tab Panel, click on "Fasteners" tab
    When "S4" Execute one step command with title "Generate Report"
    Then "S5" Validate that the report is generated successfully
