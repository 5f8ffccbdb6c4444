/*
 * Cucumber step definitions for logging in and checking the state after login or logout. Every
 * login step first resolves any "$(" parameter through the GlobalVariable singleton, then hands
 * the values to the LoginPage singleton. The two home-page steps also read the location title from
 * the GlobalHeader singleton and compare it with a fixed expected title. The first construction of
 * the class may also load a custom log4j configuration named by an environment variable. That
 * happens only when the log4j.configuration system property is not set. Each step hands its
 * integer error code to Util.logStepDefEnd.
 */
package stepdefs.core;

import cucumber.api.java.en.Given;
import cucumber.api.java.en.Then;

import java.net.MalformedURLException;
import java.net.URL;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

import pages.core.GlobalHeader;
import pages.core.LoginPage;

import util.Constants;
import util.ErrorCodes;
import util.GlobalVariable;
import util.Util;

public class LoginStepDef 
{    
    /**
     * Writes two log lines and returns; it runs no login and loads no configuration.
     */
    public static void main( String[] args )
    {
        mLog.trace( "Start of main( String[] args )" );
        mLog.info( "In main of LoginStepDef.java" );
    }
    
    /**
     * The static flag makes the configuration search run once per JVM. Later constructions skip
     * the whole block and only write the trace line.
     */
    public LoginStepDef( ) 
    {        
        mLog.trace( "Start of LoginStepDef()" );
        // The flag is cleared before any check, so a missing variable or a bad URL is also not
        // retried on later constructions.
        if( checkForLog4jCustomCfg )
        {
            mLog.info( "Checking for Custom Log4j configuration file" );
            // This check is required to prevent continuous
            // checking and prevent continuous logging that
            // custom config file is not used
            checkForLog4jCustomCfg = false;
            
            String log4jCustomCfgFile = System.getProperty("log4j.configuration");
            // A system property longer than four characters counts as a configuration already in
            // use. For example, log4j.properties with 16 characters stops the search, while a
            // three-character value such as x.p falls through to the environment variable.
            if( log4jCustomCfgFile != null && log4jCustomCfgFile.length() > 4 )
            {
                mLog.info( "Custom Log4j config file: " +  log4jCustomCfgFile + " is already in use" );
                return;
            }
            
            // The environment variable uses the same name as the system property. It is read only
            // when the property is absent or too short.
            log4jCustomCfgFile = System.getenv("log4j.configuration");
            if( log4jCustomCfgFile == null || log4jCustomCfgFile.isEmpty() == true  )
            {
                mLog.info( "Custom Log4j config file not configured as System Property or Env variable");
                mLog.info( "To configure custom config file use either -Dlog4j.configuration=<URL of custom cfg file>" );
                mLog.info( "OR set environment variable log4j.configuration to URL of custom cfg file or file path name" );
                return;
            }
            
            // A value such as file:/opt/cfg/log4j.properties is parsed as a URL. A value without
            // the file: prefix, such as conf/log4j.properties, goes to the path overload in the
            // else branch.
            if( log4jCustomCfgFile.startsWith( "file:" ) )
            {
                try
                {
                    URL log4jCfgFileUrl = new URL( log4jCustomCfgFile );
                    PropertyConfigurator.configure( log4jCfgFileUrl );
                    mLog.info( "Custom Log4j config file: " +  log4jCustomCfgFile + " is loaded" );
                }
                catch( MalformedURLException ex )
                {
                    mLog.error( Util.getCompleteStackTraceInfo( ex ) );
                    // A malformed URL is only logged; the configuration already active in log4j
                    // stays in place.
                    return;
                }
            }
            else
            {
                PropertyConfigurator.configure( log4jCustomCfgFile );
                mLog.info( "Custom Log4j config file: " +  log4jCustomCfgFile + " is loaded" );
            }
        }
    }
    
    /**
     * The single captured user name goes to the one-argument login, with no password or URL. This
     * step has no catch, so an exception from the page leaves the step instead of becoming an
     * error code.
     */
    @Given("^\"([^\"]*)\" Login as \"([^\"]*)\"$")
    /**
     * Method used to login with user name.
     * User name can be parameterized through global variables. 
     * The variables are referenced using "$(<variable_name>)" format.
     * Ex. $(userId1)  
     * @param stepId: step identifier
     * @param userName: user name
     * @throws Throwable
     */
    public void login_as( String stepId, String userName) throws Throwable 
    {
        mLog.trace(  "Start of i_login_as( String stepId, String userName)" );
        Util.logStepDefStart(mLog, stepId);
        mLog.info( stepId + " I login as "+ userName );
        int err = 0;        
        
        // test if userName needs to be retrieved from GlobalVariable
        GlobalVariable glbVar = GlobalVariable.getInstance( );
        userName = userName.contains( "$(" ) ? glbVar.getVariableValue( userName ) : userName;
        LoginPage loginPage = LoginPage.getInstance();
        err = loginPage.login( userName );
        
        Util.logStepDefEnd(mLog, stepId, err);
    }
    
    /**
     * The password is written to the log as a fixed mask, never as the value given in the step
     * text.
     */
    @Given("^\"([^\"]*)\" Login to TC AWC with user \"([^\"]*)\" and password \"([^\"]*)\" using URL \"([^\"]*)\"$")
    public void login_to_tc_awc_with_user_and_password_using_url( String stepId, String userName, String passWord, String url) throws Throwable 
    {
        mLog.trace(  "Start of login_to_tc_awc_with_user_and_password_using_url( String stepId, String userName, String passWord, String url )" );
        Util.logStepDefStart(mLog, stepId);
        mLog.info( stepId + " Login to TC AWC with user " + userName + " and password " + "****" + " using URL " + url );
        int err = 0;        
        GlobalVariable glbVar = GlobalVariable.getInstance( );
        
        // test if parameters have to retrieved from GlobalVariable
        userName = userName.contains( "$(" ) ? glbVar.getVariableValue( userName ) : userName;
        passWord = passWord.contains( "$(" ) ? glbVar.getVariableValue( passWord ) : passWord;
        // Each of the three parameters is resolved on its own. For example, a plain user with url
        // $(appUrl) resolves only the URL.
        url      = url.contains( "$(" ) ? glbVar.getVariableValue( url ) : url;
        try
        {
            LoginPage loginPage = LoginPage.getInstance();
            // The LoginPage error code becomes the step result unchanged; only an exception is
            // mapped to FAILED_WITH_EXCEPTION.
            err = loginPage.login(userName, passWord, url);
        }
        catch( Exception ex )
        {
            mLog.error( Util.getCompleteStackTraceInfo( ex ) );
            err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        Util.logStepDefEnd(mLog, stepId, err);
    }
    
    @Given("^\"([^\"]*)\" Login to TC AWC with user \"([^\"]*)\" using URL \"([^\"]*)\"$")
    public void login_to_tc_awc_with_user_using_url( String stepId, String userName, String url) throws Throwable 
    {
        mLog.trace(  "Start of login_to_tc_awc_with_user_using_url( String stepId, String userName, String url )" );
        Util.logStepDefStart(mLog, stepId);
        mLog.info( stepId + " Login to TC AWC with user " + userName + " using URL " + url );
        int err = 0;        
        GlobalVariable glbVar = GlobalVariable.getInstance( );
        
        // test if parameters have to retrieved from GlobalVariable
        userName = userName.contains( "$(" ) ? glbVar.getVariableValue( userName ) : userName;        
        url      = url.contains( "$(" ) ? glbVar.getVariableValue( url ) : url;
        
        try
        {
            LoginPage loginPage = LoginPage.getInstance();
            // The user name and URL go to loginWithUrl, a separate page method from the
            // three-argument login above.
            err = loginPage.loginWithUrl(userName, url);
        }
        catch( Exception ex )
        {
            mLog.error( Util.getCompleteStackTraceInfo( ex ) );
            err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        Util.logStepDefEnd(mLog, stepId, err);
    }
    
    @Given("^\"([^\"]*)\" Login with User Name as \"([^\"]*)\" and password as \"([^\"]*)\"$")
    public void login_with_userName_and_pwd( String stepId, String userName, String pwd) throws Throwable 
    {
        mLog.trace(  "Start of  public void i_login_with_userName_and_pwd( String stepId, String userName, String pwd )" );
        Util.logStepDefStart(mLog, stepId);
        mLog.info( stepId + " I login with User Name as " + userName + " and password as " + "****" );
        int err = 0;
        
        // test if userName, pwd needs to be retrieved from GlobalVariable
        GlobalVariable glbVar = GlobalVariable.getInstance( );
        
        // test if parameters have to retrieved from GlobalVariable
        userName = userName.contains( "$(" ) ? glbVar.getVariableValue( userName ) : userName;
        pwd      = pwd.contains( "$(" ) ? glbVar.getVariableValue( pwd ) : pwd;
        LoginPage loginPage = LoginPage.getInstance();
        // Like login_as, this step has no try/catch, so exceptions from LoginPage propagate out of
        // the step.
        err = loginPage.login(userName, pwd);
        
        Util.logStepDefEnd(mLog, stepId, err);
    }
    
    @Given("^\"([^\"]*)\" On home page after login with User Name as \"([^\"]*)\" and password as \"([^\"]*)\"$")
    public void on_home_page_after_login( String stepId, String userId, String pwd ) throws Throwable 
    {
        mLog.trace(  "public void i_am_on_home_page_after_login( String stepId, String userId, String pwd )" );
        Util.logStepDefStart(mLog, stepId);
        mLog.info( stepId + " I am on home page after login with User Name as " + userId + " and password as " + "****" );
        int err = 0;
        
        // test if userId, pwd needs to be retrieved from GlobalVariable
        GlobalVariable glbVar = GlobalVariable.getInstance( );
        
        // test if parameters have to retrieved from GlobalVariable
        userId = userId.contains( "$(" ) ? glbVar.getVariableValue( userId ) : userId;
        pwd    = pwd.contains( "$(" ) ? glbVar.getVariableValue( pwd ) : pwd;
        
        LoginPage loginPage = LoginPage.getInstance();
        err = loginPage.login(userId, pwd);
        
        // The header is read only after a zero login code. A failed login keeps its own code and
        // skips the title checks.
        if( err == 0 )
        {
            GlobalHeader glbHeaderPg = GlobalHeader.getInstance();
            String locationTitle = glbHeaderPg.getLocationTitle();
            // A null or empty title sets LOC_TITLE_NOT_FOUND_OR_NULL. The err check below then
            // keeps equals from being called on a null title.
            if( locationTitle == null || locationTitle.isEmpty() )
            {
                mLog.error( "Current location title is empty/ could not find current location title" );
                err = ErrorCodes.LOC_TITLE_NOT_FOUND_OR_NULL;
            }
            if( err == 0 )
            {
                // The comparison is exact and case-sensitive. A title that differs in case or has
                // extra spaces yields LOC_TITLE_NOT_TEAMCENTER.
                if( ! locationTitle.equals("Teamcenter") )
                {
                    mLog.error( "Current location title is: '"+locationTitle+"'. This does not match expected title: 'Teamcenter'");
                    err = ErrorCodes.LOC_TITLE_NOT_TEAMCENTER;
                }
            }
        }
        
        Util.logStepDefEnd(mLog, stepId, err);
    }
    
    @Given("^\"([^\"]*)\" On home page after login as \"([^\"]*)\"$")
    public void on_home_page_after_login_as( String stepId, String userId ) throws Throwable 
    {
        mLog.trace(  "public void i_am_on_home_page_after_login_as( String stepId, String userId )" );
        Util.logStepDefStart(mLog, stepId);
        mLog.info( stepId + " on home page after login as " + userId );
        int err = 0;
        
        // test if userId needs to be retrieved from GlobalVariable
        GlobalVariable glbVar = GlobalVariable.getInstance( );
        userId = userId.contains( "$(" ) ? glbVar.getVariableValue( userId ) : userId;
        
        LoginPage loginPage = LoginPage.getInstance();
        err = loginPage.login( userId );
        if( err == 0 )
        {
            GlobalHeader glbHeaderPg = GlobalHeader.getInstance();
            // The return value of isProgressBarGone is not used; only the title checks that follow
            // decide the step result.
            glbHeaderPg.isProgressBarGone();
            // The title checks from here on match on_home_page_after_login, but this step logs in
            // with only the user id.
            String locationTitle = glbHeaderPg.getLocationTitle();
            if( locationTitle == null || locationTitle.isEmpty() )
            {
                mLog.error( "Current location title is empty/ could not find current location title" );
                err = ErrorCodes.LOC_TITLE_NOT_FOUND_OR_NULL;
            }
            if( err == 0 )
            {
                if( ! locationTitle.equals("Teamcenter") )
                {
                    mLog.error( "Current location title is: '"+locationTitle+"'. This does not match expected title: 'Teamcenter'");
                    err = ErrorCodes.LOC_TITLE_NOT_TEAMCENTER;
                }
            }
        }
        
        Util.logStepDefEnd(mLog, stepId, err);
    }
    
    @Then("^\"([^\"]*)\" Verify login error: the user ID or the password is invalid$")
    public void verify_login_error_the_user_ID_or_the_password_is_invalid( String stepId ) throws Throwable 
    {
        mLog.trace(  "verify_login_error_the_user_ID_or_the_password_is_invalid()" );
        Util.logStepDefStart(mLog, stepId);
        mLog.info( stepId + " Verify login error: the user ID or the password is invalid" );
        int err = 0;
        
        // The expected text is fixed here rather than taken from the step. It is matched in the
        // Constants.MATCH_CONTAINS mode.
        String expectedMsg = "the user ID or the password is invalid";
        
        LoginPage loginPage = LoginPage.getInstance();
        err = loginPage.validateErrorMsg( expectedMsg, Constants.MATCH_CONTAINS );
        Util.logStepDefEnd(mLog, stepId, err);
    }
    
    @Then("^\"([^\"]*)\" Verify that logged out from Teamcenter AWC$")
    public void verify_that_logged_out_from_teamcenter_awc( String stepId ) throws Throwable 
    {
        mLog.trace(  "public void verify_i_am_logged_out( String stepId )" );
        Util.logStepDefStart(mLog, stepId);
        mLog.info( stepId + " Verify I am logged out" );
        int err = 0;
        LoginPage loginPage = LoginPage.getInstance();
        // verifyLoginPage() returning 1 means currently on Login page
        err = loginPage.verifyLoginPage();
        // The page result is remapped: 1 means the login page is showing, so 0 or anything above 1
        // becomes NOT_LOGIN_PAGE.
        if( err == 0 || err > 1 )
        {
            mLog.error( "*****Expected to be on Login page, but currently NOT on Login Page" );
            err=ErrorCodes.NOT_LOGIN_PAGE;
        }
        // A result of 1 is turned into 0 so the step reports no error. A negative result matches
        // neither branch and is passed on unchanged.
        if( err == 1 )
        {
            mLog.info( "As expected, currently on Login Page" );
            err=0;
        }
        Util.logStepDefEnd(mLog, stepId, err);
    }
    
    /**
     * Class-wide logger, also used by main and by the constructor before any custom configuration
     * is loaded.
     */
    static Logger mLog = Logger.getLogger(LoginStepDef.class);
    /**
     * Static, so the custom-configuration search is shared by all instances. The constructor sets
     * it to false the first time it runs.
     */
    static boolean checkForLog4jCustomCfg = true;
}
