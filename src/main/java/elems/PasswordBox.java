/*
 * A GenTextBox that types a password looked up per user through PwdCsvReader. Its constructors
 * only forward to the matching GenTextBox constructors.
 */
package elems;

import java.util.List;

import org.apache.log4j.Logger;

import util.ErrorCodes;
import util.PwdCsvReader;

public class PasswordBox extends GenTextBox {
  static Logger mLog = Logger.getLogger(PasswordBox.class);

  public PasswordBox(BaseElem rootElem, String locatorId, List<String> substituteList,
      String pageName, String nameForLogs) {
    super(rootElem, locatorId, substituteList, pageName, nameForLogs);
  }

  public PasswordBox(BaseElem rootElem, String locatorId, String pageName, String nameForLogs) {
    super(rootElem, locatorId, pageName, nameForLogs);
  }

  public PasswordBox(String locatorId, List<String> substituteList, String pageName, String nameForLogs) {
    super(locatorId, substituteList, pageName, nameForLogs);
  }

  public PasswordBox(String locatorId, String pageName, String nameForLogs) {
    super(locatorId, pageName, nameForLogs);
  }

  /**
   * Returns ErrorCodes.PWD_FOUND_EMPTY_OR_NULL without writing when the lookup yields null or an
   * empty string. Otherwise it returns the result of write(pwd, maxRetry). The warning names only
   * the user ID, not the password value.
   */
  public int writePwdForUser(String userName, int maxRetry) {
    try {
      String pwd = PwdCsvReader.getPwdFromCsvForUser(userName);
      if( pwd == null || pwd.isEmpty() ) {
        mLog.warn("Password found for User ID:" + userName + " from CSV file is null/empty");
        return ErrorCodes.PWD_FOUND_EMPTY_OR_NULL;
      }
      return write(pwd, maxRetry);
    } catch( Exception ex ) {
      mLog.error("Failed in writePwdForUser with Exception");
      mLog.error(ex.getLocalizedMessage());
      // The exception is logged and then rethrown. Because the method declares no throws clause,
      // only unchecked exceptions can reach this point.
      throw ex;
    }
  }
}
