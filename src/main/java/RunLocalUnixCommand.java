import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Vector;

/*
  NAME
     RunLocalUnixCommand.java - runs a command line and keeps its output lines
*/



public class RunLocalUnixCommand
{

  public String[] outStore; // standard output lines of the command, in order

  public RunLocalUnixCommand(String command, String env[], int platID)
  {
    Vector lines = new Vector();
    String iLine = null;

    try
      {
        Process p = Runtime.getRuntime().exec(command, env);
        BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
        while ((iLine = in.readLine()) != null)
          lines.addElement(iLine);
        p.waitFor();
        in.close();
        p.getErrorStream().close();
        p.getOutputStream().close();
      }
    catch(Exception e)
      {
        String ioName = "RunLocalUnixCommandException";
        System.out.println(OiQueryFileRes.getString( ioName + "_desc" ));
      }

    // no output, or a command that could not be started, leaves one empty line
    if (lines.size() == 0)
      lines.addElement("");
    outStore = new String[lines.size()];
    lines.copyInto(outStore);
  }
}
