/*
 * Stand-in for the OEM licence token mechanism of the agent's maker. It makes no key and computes
 * no valid answer to a challenge: the licence stand-in of the agent refuses every OEM token call
 * before an answer would matter.
 */
package MITI.client.oem;

import java.io.IOException;

public class OemTokenChallenge
{
    public static String generateOemTokenChallengeResponse(String oemToken, String challenge)
        throws IOException
    {
        throw new IOException("OEM licence tokens are not supported by this stand-in.");
    }
}
