package MITI.sf.client;

/**
 * Base64 for the file data the client sends and receives; the JDK's codec does the work.
 */
public class Base64
{
    public static String encodeBytes(byte[] source, int off, int len)
    {
        return java.util.Base64.getEncoder().encodeToString(java.util.Arrays.copyOfRange(source, off, off + len));
    }
    
    /**
     * Line breaks and other characters outside the alphabet are skipped.
     */
    public static byte[] decode(String data)
    {
        return java.util.Base64.getMimeDecoder().decode(data);
    }
}
