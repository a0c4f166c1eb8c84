// Stand-in for the installer's vector helpers: the installer can't be had here.
package oracle.sysman.oii.oiix;

import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;

public class OiixVectorOps
{
  // index of the action input of that name, -1 when there is none
  public static int vectIndexOf(Vector inputs, String name)
  {
    for (int i = 0; i < inputs.size(); i++)
      if (((OiilActionInputElement) inputs.elementAt(i)).getName().equals(name))
        return i;
    return -1;
  }
}
