Feature: Home tiles, top tabs, primary toolbar commands and the notification bar

  Scenario: Home tiles open the locations they name
    Given "S1" On home page after login as "alice"
    Then "S2" Validate that Home Page is opened.
    When "S3" Click on "Search" tile on home page
    Then "S4" Verify that the "Pin" command is enabled on Primary Toolbar
    Given "S5" On home page after login as "bob"
    When "S6" Click on "Profile" tile on home page
    Then "S7" Verify that the "Pin" command is enabled on Primary Toolbar

  Scenario: Top tabs of a location
    Given "S1" On home page after login as "alice"
    When "S2" Click on "Search" tile on home page
    And "S3" On the Top Tab Panel, click on "Released" tab
    And "S4" On the Top Tab Panel, click on "Working" tab

  Scenario: Primary toolbar commands, their sub-commands and their state
    Given "S1" On home page after login as "bob"
    When "S2" Click on "Profile" tile on home page
    Then "S3" Verify that the "Pin" command is visible on Primary Toolbar
    When "S4" On the Primary Toolbar, click on "Pin" command
    Then "S5" Verify that the "Pin to Home" command is visible on Primary Toolbar
    And "S6" Verify that the "Unpin from Home" command is visible on Primary Toolbar
    When "S7" On the Primary Toolbar, click on "Pin" command
    And "S8" Click on "Unpin from Home" under the "Pin" command
    Then "S9" Validate the notification bar "starts with" the string "Signed in."

  Scenario: Pin a location and the profile to Home, then unpin them
    Given "S1" On home page after login as "alice"
    When "S2" Click on "Search" tile on home page
    And "S3" Click on "Pin to Home" under the "Pin" command
    Then "S4" Validate the notification bar "is" the string "'Search' was pinned to Home."
    Given "S5" On home page after login as "alice"
    When "S6" Click on "Profile" tile on home page
    And "S7" Click on "Pin to Home" under the "Pin" command
    Then "S8" Validate the notification bar "contains" the string "'Alice Adams' was pinned"
    Given "S9" On home page after login as "alice"
    Then "S10" Verify tile with "Search" title is successfully pinned on Home page
    And "S11" Verify tile with "Alice Adams" title is successfully pinned on Home page
    When "S12" Click on "Alice Adams" tile on home page
    And "S13" Click on "Unpin from Home" under the "Pin" command
    Then "S14" Validate the notification bar "starts with" the string "'Alice Adams' was unpinned"
    Given "S15" On home page after login as "alice"
    When "S16" Click on "Search" tile on home page
    And "S17" Click on "Unpin from Home" under the "Pin" command
    Then "S18" Validate the notification bar "ends with" the string "'Search' was unpinned from Home."
    Given "S19" On home page after login as "alice"
    Then "S20" Verify tile with "Search" title is successfully unpinned from Home page
    And "S21" Verify tile with "Alice Adams" title is successfully unpinned from Home page

  Scenario: Session, date and time values in step arguments after login
    Given "S1" On home page after login as "bob"
    Then "S2" Validate the notification bar "contains" the string "$(CUR_USER)_$(CUR_GROUP)_$(CUR_ROLE)"
    And "S3" Validate the notification bar "contains" the string "Bob Brown_$(CUR_GROUP)"
    And "S4" Validate the notification bar "contains" the string "$(CUR_ROLE)_$(CUR_DATE_yyyy-MM-dd)_$(CUR_TIME_HH)"
    And "S5" Validate the notification bar "contains" the string "Inspector_$(CUR_DATE_yyyy-MM-dd)"
