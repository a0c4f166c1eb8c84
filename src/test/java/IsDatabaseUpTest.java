/*
 * Checks IsDatabaseUp's answers. main should print "true" while a process named ora_pmon_TESTUP
 * runs and "false" when no SID is given. performQuery should give FALSE when NatLibDir is
 * "nowhere" and TRUE when os.name is SunOS. setPermission should give mode 0774. setUp resets
 * NatLibDir before every test, and System.out and os.name are restored in finally blocks.
 */
import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

public class IsDatabaseUpTest
{
  @Before
  public void setUp()
  {
    System.setProperty("oracle.installer.NatLibDir", "stubs");
  }

  // runs main as the start does and gives what it printed
  private String runMain(String[] args) throws Exception
  {
    PrintStream out = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    // Autoflush pushes each println into buf before it is read.
    System.setOut(new PrintStream(buf, true));
    try
      {
        IsDatabaseUp.main(args);
      }
    finally
      {
        System.setOut(out);
      }
    // trim drops the trailing line break, leaving a bare "true" or "false".
    return buf.toString().trim();
  }

  @Test
  public void upWhileInstanceRuns() throws Exception
  {
    // the instance prints a line once it carries its name
    Process p = new ProcessBuilder("bash", "-c", "exec -a ora_pmon_TESTUP bash -c 'echo up; read'").start();
    try
      {
        // Waiting for "up" makes sure the process already runs under its new name before main
        // looks.
        new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
        assertEquals("true", runMain(new String[] { "/tmp/home", "TESTUP" }));
      }
    finally
      {
        // read keeps the process alive until destroy; waitFor then reaps it.
        p.destroy();
        p.waitFor();
      }
  }

  @Test
  public void downWithoutSid() throws Exception
  {
    assertEquals("false", runMain(new String[] { "/tmp/home" }));
  }

  @Test
  public void downWhenHealthcheckCannotStart() throws Exception
  {
    System.setProperty("oracle.installer.NatLibDir", "nowhere");
    assertEquals(Boolean.FALSE, new IsDatabaseUp().performQuery(new Vector()));
  }

  @Test
  public void upOnOtherSystems() throws Exception
  {
    String os = System.getProperty("os.name");
    System.setProperty("os.name", "SunOS");
    try
      {
        assertEquals(Boolean.TRUE, new IsDatabaseUp().performQuery(new Vector()));
      }
    finally
      {
        System.setProperty("os.name", os);
      }
  }

  @Test
  public void setPermissionGivesMode0774() throws Exception
  {
    Path f = Files.createTempFile("healthcheck", null);
    try
      {
        IsDatabaseUp.setPermission(f.toString());
        // rwxrwxr-- is mode 0774 in symbolic form.
        assertEquals("rwxrwxr--", PosixFilePermissions.toString(Files.getPosixFilePermissions(f)));
      }
    finally
      {
        Files.delete(f);
      }
  }
}
