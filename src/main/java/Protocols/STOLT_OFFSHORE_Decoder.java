/*
 * Decodes text sentences that start with '$' and carry the $PSXN header. Each frame is checked in
 * turn for its NMEA checksum, header, status, user ID with its field count, and the number format
 * of six values. The first failed check adds a numbered error line to the frame list and returns
 * -1. A frame that passes sends pitch, roll, heading and their three rates, plus the status as a
 * hex number, to the shared Encoder. It then raises the static VelnoDexFrame.FrameReady flag and
 * is listed as received, without its line ending.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class STOLT_OFFSHORE_Decoder extends Decoder {

    private Encoder Encod;
    /**
     * Counts every frame handed to InterpretFrame, good or rejected, so the seventh frame with a
     * bad header is listed as "7 Header error".
     */
    private int current_line;

    public STOLT_OFFSHORE_Decoder(Encoder Encod) {

        // Set encoder
        this.Encod = Encod;

        // This decoder implemnts curveplot
        SetCurvePlotImplementation(true);

        // Init line count
        current_line = 0;

        // Start of block char
        int Start_Blk_Length = 1;
        byte[] Start_Blk = new byte[Start_Blk_Length];
        // Text frames are found by their '$' start character, and the data length passed below is
        // 0, unlike the fixed 59 used by the binary decoders.
        Start_Blk[0] = (byte) 0x24;//'$'

        // Length of data in block, (not inc chk bytes)
        int Length_Blk = 0;

        // Init decoder
        DecodeInit(1, Length_Blk, Start_Blk, Start_Blk_Length);
    }

    @Override
    public int InterpretFrame( byte[] Decoded_Frame, int Lenght ) {
        // The last two bytes, the line ending, are dropped, so the string runs from '$' to the
        // checksum digits.
        String sFrame_no_crlf = new String(Decoded_Frame, 0,(Lenght-2));

        // Increment line count
        current_line++;

        // The checksum is tested on the whole sentence before any field is read, so a corrupted
        // line is reported only as a checksum error.
        if(!NmeaChkMatches( sFrame_no_crlf )) {
            InterpretedFrame_AddToList(Integer.toString(current_line)+" NMEA checksum error");
            return -1;
        }

        // Split into fields, checksum becomes the last field
        String[] params = sFrame_no_crlf.replace("*",",").split(",");

            // params[0] $PSXN
        if(!params[0].contentEquals("$PSXN")) {
            InterpretedFrame_AddToList(Integer.toString(current_line)+" Header error");
            return -1;
        }


            // format status
        if(!( params[1].contentEquals("10") || params[1].contentEquals("11") )) {
            InterpretedFrame_AddToList(Integer.toString(current_line)+" Status error");
            return -1;
        }

            // User ID
        if(!( params[2].contentEquals("014") || params[2].contentEquals("14"))) {
            InterpretedFrame_AddToList(Integer.toString(current_line)+" User ID error");
            return -1;
        }

        // Both accepted IDs use the same positions for the values read below, params[3] to
        // params[8], and the checksum is always the last field. The 014 form carries one more
        // field, params[9], which is never read.
        if(params[2].contentEquals("014")) {
            // User ID 014 has 11 fields including the checksum
            if(params.length != 11) {
                InterpretedFrame_AddToList(Integer.toString(current_line)+" Format error");
                return -1;
            }
        }
        else { // same check for params[2].contentEquals("14")
            // User ID 14 has 10 fields including the checksum
            if(params.length != 10) {
                InterpretedFrame_AddToList(Integer.toString(current_line)+" Format error");
                return -1;
            }
        }

            // check number format
        Pattern p = Pattern.compile("^[-]?[0-9]+\\.[0-9]+[eE][-+]?[0-9]+$");
        // Every value must be in exponent form with digits on both sides of the point, such as
        // "-1.2345e-02". A plain "12.5" or "5e3" is rejected.
        Matcher m = p.matcher(params[3]);
        if(!m.matches()) {
            InterpretedFrame_AddToList(Integer.toString(current_line)+" Pitch format error");
            return -1;
        }

        m = p.matcher(params[4]);
        if(!m.matches()) {
            InterpretedFrame_AddToList(Integer.toString(current_line)+" Roll format error");
            return -1;
        }
        m = p.matcher(params[5]);
        if(!m.matches()) {
            InterpretedFrame_AddToList(Integer.toString(current_line)+" Heading format error");
            return -1;
        }

        m = p.matcher(params[6]);
        if(!m.matches()) {
            InterpretedFrame_AddToList(Integer.toString(current_line)+" Pitch rate format error");
            return -1;
        }

        m = p.matcher(params[7]);
        if(!m.matches()) {
            InterpretedFrame_AddToList(Integer.toString(current_line)+" Roll rate format error");
            return -1;
        }
        m = p.matcher(params[8]);
        if(!m.matches()) {
            InterpretedFrame_AddToList(Integer.toString(current_line)+" Heading rate format error");
            return -1;
        }

        if (GetCurvePlotImplementation()) {
            // Update encoder

            int status = Integer.parseInt(params[1],16);

            // Pitch is sent with its sign flipped, and so are pitch rate and heading rate below.
            // Roll, heading and roll rate keep their signs.
            Encod.setValue(105, -new Double(params[3]).floatValue(), 2);
            Encod.setValue(104, new Double(params[4]).floatValue(), 2);
            Encod.setValue(103, new Double(params[5]).floatValue(), 2);

            Encod.setValue(112, -new Double(params[6]).floatValue(), 52);
            Encod.setValue(111, new Double(params[7]).floatValue(), 52);
            Encod.setValue(110, -new Double(params[8]).floatValue(), 52);

            // params[1] was parsed as hex, so status "10" arrives as 16 and "11" as 17.
            Encod.setValue(1025, status, 1000);


            // Set flag to initiate new plot draw
            VelnoDexFrame.FrameReady = true;
        }

            // Add to frame list
        InterpretedFrame_AddToList(sFrame_no_crlf);

        // 0 marks a frame that was accepted and listed. Every rejected frame returned -1 before
        // touching the Encoder.
        return 0;
    }
}
