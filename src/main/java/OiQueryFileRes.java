/*
  NAME
     OiQueryFileRes.java - messages of the query classes
*/



public class OiQueryFileRes
{

  /**
   * Each row pairs a lookup key with its message; callers build keys as an exception name plus
   * "_desc".
   */
  static String contents[][] = {
    { "SetPermissionException_desc", "Could not set the permission of the healthcheck executable." },
    { "RunLocalUnixCommandException_desc", "Could not run the healthcheck executable." }
  };

  public static String getString(String key)
  {
    for (int i = 0; i < contents.length; i++)
      if (contents[i][0].equals(key))
        return contents[i][1];
    // An unknown key comes back unchanged, so callers always get printable text.
    return key;
  }
}
