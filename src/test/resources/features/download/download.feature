Feature: Download a file of an object
  The check answers the browser's save dialog and closes the browser window: it is the last step
  of this runner.

  Scenario: Download a file from the Files table and find it in the download folder
    Given "S1" On home page after login as "bob"
    And "S2" Click on "Work Area" tile on home page
    And "S3" Select the row in table, where value in "Name" column is "Housing"
    And "S4" In the Summary View, select the "Files" tab
    When "S5" Download file from table, where value in Name column is "Housing.csv"
    Then "S6" Verify the "Housing.csv" file is downloaded
