import java.io.File;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixVectorOps;

/*
  NAME
     IsDatabaseUp.java - query to check if database is up and running
*/



public class IsDatabaseUp implements OiilQuery
{

  public static String LINHCM = "healthcheck";
  public static String WINHCM = "healthcheck.exe";

  public String libpath=""; // used for windows PATH setting
  public String pathname=""; // directory holding the healthcheck executable


  // implementation of OiilQuery interface
  public Object performQuery(Vector inputs) throws OiilQueryException
  {
    String command="";


    // find the Oracle Home path and SID from the action inputs
    String orahome = (String )retItem(inputs,"orahome_path");
    String orasid = (String )retItem(inputs, "orahome_sid");

    // we will execute healthcheck in full path
    pathname = new StringBuffer().append(System.getProperty("oracle.installer.NatLibDir")).append(File.separator).toString();
    libpath = System.getProperty("oracle.installer.library_loc");

    // The trailing separator lets "bin;" be appended directly below, so a home of "C:\ora" gives
    // the PATH entry "C:\ora\bin;". A null or empty home is left unchanged.
    if (orahome != null && ! orahome.equals("") && !orahome.endsWith(File.separator))
        orahome = new StringBuffer().append(orahome).append(File.separator).toString();


    // find the platform running on
    OiixPlatform oPlat = new OiixPlatform();
    int platID = oPlat.getCurrentPlatform();


    // Only these three platform IDs run healthcheck. Every other platform reports up without
    // running anything.
    if (platID != 453 &&
        platID != 912 &&
        platID != 46 )
      {
        // other platforms are reported as up
        return (new Boolean(true));
      }

    String env[] = new String[2];
    env[0] = new StringBuffer().append("ORACLE_HOME=").append(orahome).toString();
    // If the SID input is missing, StringBuffer appends the text "null", giving "ORACLE_SID=null".
    env[1] = new StringBuffer().append("ORACLE_SID=").append(orasid).toString();


    // platforms using the plain healthcheck executable
    if (platID==453 || platID==46)
      {
        command = new StringBuffer().append(pathname).append(LINHCM).toString();

        // default execution is set on healthcheck executable
        setPermission(command);
      }

    // on windows no permission is set; PATH gets the home's bin and the library location
    if (platID==912)
      {
        // The array is rebuilt with three entries because the PATH setting needs a third slot.
        env = new String[3];
        env[0] = new StringBuffer().append("ORACLE_HOME=").append(orahome).toString();
        env[1] = new StringBuffer().append("ORACLE_SID=").append(orasid).toString();
        env[2] = new StringBuffer().append("path=").append(orahome).append("bin;").append(libpath).append(";").toString();


        command = new StringBuffer().append("\"").append(pathname).append(WINHCM).toString();
      }

    // run healthcheck; a first output line of "1" means the database is up
    RunLocalUnixCommand report = new RunLocalUnixCommand( command, env, platID );
    String[] ret = report.outStore;
    // Only an exact first line of "1" counts as up. Anything else, including "1 " with trailing
    // spaces, reports down.
    if (ret[0].equals("1")) // UP
      return new Boolean(true);
    else
      return new Boolean(false);

  } // performQuery()

  public Object retItem(Vector actInput, String argName)
    {
      int index = OiixVectorOps.vectIndexOf(actInput, argName);
      if (index == -1)
        {
          return null;
        }
      OiilActionInputElement actInElt = (OiilActionInputElement) actInput.elementAt(index);
      return actInElt.getObject();

    }

  /**
   * Mode 0774 gives owner and group full access and others read only. The call waits for chmod to
   * finish, and a failure only prints a message.
   */
  public static void setPermission(String execname)
  {
    Runtime rt = Runtime.getRuntime();
    String command="";

    try {
    command = new StringBuffer().append("/bin/chmod 0774 ").append(execname).toString();
    Process p = rt.exec(command);
    p.waitFor();
    p.getInputStream().close();
    p.getErrorStream().close();
    p.getOutputStream().close();
  }
    catch(Exception e)
      {
        String ioName = "SetPermissionException";
        System.out.println(OiQueryFileRes.getString( ioName + "_desc" ));
      }

  }

  // does the installer's part: args are the home path and the SID, in that order
  public static void main(String[] args) throws OiilQueryException
  {
    Vector inputs = new Vector();
    if (args.length > 0)
      inputs.addElement(new OiilActionInputElement("orahome_path", args[0]));
    if (args.length > 1)
      inputs.addElement(new OiilActionInputElement("orahome_sid", args[1]));
    System.out.println(new IsDatabaseUp().performQuery(inputs));
  }
}
