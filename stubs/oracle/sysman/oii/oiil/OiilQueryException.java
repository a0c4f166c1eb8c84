// Stand-in for the installer's query exception: the installer can't be had here.
package oracle.sysman.oii.oiil;

public class OiilQueryException extends Exception
{
}
