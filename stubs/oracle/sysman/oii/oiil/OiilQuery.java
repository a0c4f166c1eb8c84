// Stand-in for the installer's query interface: the installer that loads the query can't be had here.
package oracle.sysman.oii.oiil;

import java.util.Vector;

public interface OiilQuery
{
  public Object performQuery(Vector inputs) throws OiilQueryException;
}
