// Stand-in for the installer's platform lookup: the installer can't be had here.
package oracle.sysman.oii.oiix;

public class OiixPlatform
{
  // id of the running system, from os.name: Windows 912, Linux 46, any other 0
  public int getCurrentPlatform()
  {
    String os = System.getProperty("os.name");
    if (os.startsWith("Windows"))
      return 912;
    if (os.equals("Linux"))
      return 46;
    return 0;
  }
}
