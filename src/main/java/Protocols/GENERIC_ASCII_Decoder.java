/*
 * Turns each frame into one log text line, dropping the frame's last two bytes.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;

public class GENERIC_ASCII_Decoder extends Decoder {

    private Encoder Encod;
    
    public GENERIC_ASCII_Decoder(Encoder Encod) {
        this.Encod = Encod;
        SetCurvePlotImplementation(false); // false <=> Full decoder required
        byte Start[] = new byte[1];
        DecodeInit(1, 0, Start, 0);
    }

    @Override
    public int InterpretFrame(byte[] Decoded_Frame, int Length) {
        int i = 0;
        // A Length below 2 gives a negative count, which makes the String constructor throw
        // IndexOutOfBoundsException.
        InterpretedFrame = new String(Decoded_Frame, i, Length-2);
        InterpretedFrame_AddToList(InterpretedFrame);
        return 0;
    }

}
