Feature: Sign in to the web client

  Scenario: Sign in by user name, with the password from the password file
    Given "S1" On home page after login as "alice"
    And "S2" On home page after login as "bob"

  Scenario: Sign in with a typed password
    Given "S1" On home page after login with User Name as "bob" and password as "bob456"
    And "S2" On home page after login with User Name as "$(user1)" and password as "$(pwd1)"

  Scenario: A wrong password leaves the login page with its error
    Given "S1" Login with User Name as "alice" and password as "bob456"
    Then "S2" Verify login error: the user ID or the password is invalid
    And "S3" Verify that logged out from Teamcenter AWC

  Scenario: Sign in at a given address, the user's name read from the input variables
    Given "S1" Login as "$(user2)"
    And "S2" Login to TC AWC with user "alice" and password "wrong" using URL "$(url)"
    Then "S3" Verify login error: the user ID or the password is invalid
    And "S4" Login to TC AWC with user "$(user1)" using URL "$(url)"
    And "S5" Login with User Name as "bob" and password as "bob456"
