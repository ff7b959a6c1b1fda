package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class STANDARD_2_Decoder extends Decoder {

    private Encoder Encod;
    private int current_line;

    public STANDARD_2_Decoder(Encoder Encod) {

        // Set encoder
        this.Encod = Encod;

        // This decoder implemnts curveplot
        SetCurvePlotImplementation(true);

        // Init line count
        current_line = 0;

        // Start of block char
        int Start_Blk_Length = 1;
        byte[] Start_Blk = new byte[Start_Blk_Length];
        Start_Blk[0] = (byte) 0x3a;//':'

        // Length of data in block, (not inc chk bytes)
        int Length_Blk = 0;

        // Init decoder
        DecodeInit(1, Length_Blk, Start_Blk, Start_Blk_Length);
    }

    @Override
    public int InterpretFrame( byte[] Decoded_Frame, int Lenght ) {
        // Strips the trailing two bytes, taken to be CR LF; a Lenght below 2 throws before any
        // check runs.
        String sFrame_no_crlf = new String(Decoded_Frame, 0,(Lenght-2));
        int HeaveStatus = 0;
        int HeadingStatus = 0;
        
            // Increment line count
        current_line++;

        // Check each line is correctly formatted
        // :xxxxx yyyy z yyyy yyyy v
        Pattern p = Pattern.compile("(:)(\\d{5})(\\p{Space})(\\p{Punct}?|\\p{Space})(\\d{4})(h?|H)(\\p{Punct}?|\\p{Space})(\\d{4})(\\p{Space})(\\p{Punct}?|\\p{Space})(\\d{4})(f?|F?|A)");
        Matcher m = p.matcher(sFrame_no_crlf);

        // The whole line must match, so any stray character or missing field rejects the line and
        // nothing is sent to the encoder.
        if (!m.matches()) {
            InterpretedFrame_AddToList(Integer.toString(current_line)+" Format error");
            return -1;
        }
        // :xxxxx yyyy z yyyy yyyy v
        //
        // xxxxx - heading in degrees times 100.
        // yyyy  - heave in meters times 100, optionally preceded by a sign.
        // z     - heave status, h or H.
        // yyyy  - roll in degrees times 100, optionally preceded by a sign.
        // yyyy  - pitch in degrees times 100, optionally preceded by a sign.
        // v     - heading status, f, F or A.
        //
        if (GetCurvePlotImplementation()) {

            String sHeading     = m.group(2);
            
            // Sign groups may match empty, so matches("-") is the only test; a '+' or space leaves
            // the value positive.
            String sHeaveSign   = m.group(4);
            String sHeave       = m.group(5);
            String sHeaveStatus = m.group(6);

            String sRollSign    = m.group(7);
            String sRoll        = m.group(8);

            String sPitchSign   = m.group(10);
            String sPitch       = m.group(11);

            String sHeadingStatus = m.group(12);

            // Scale data
            double Heading  = Integer.parseInt(sHeading)*1e-2;

            double Heave    = Integer.parseInt(sHeave)*1e-2;
            if (sHeaveSign.matches("-")){
                Heave = -Heave;
            }
            // The pattern also accepts an empty status, which leaves HeaveStatus at 0.
            switch (sHeaveStatus) {
            case "h":
                HeaveStatus = 0x68; // = ASCII 'h'
                break;
            case "H":
                HeaveStatus = 0x48; // = ASCII 'H'
                break;
            }

            double Roll   = Integer.parseInt(sRoll)*1e-2;
            if (sRollSign.matches("-")){
                Roll = -Roll;
            }
            double Pitch  = Integer.parseInt(sPitch)*1e-2;
            if (sPitchSign.matches("-")){
                Pitch = -Pitch;
            }
            // An empty heading status is allowed by the pattern, which leaves HeadingStatus at 0.
            switch (sHeadingStatus) {
            case "f":
                HeadingStatus = 0x66; // = ASCII 'f'
                break;
            case "F":
                HeadingStatus = 0x46; // = ASCII 'F'
                break;
            case "A":
                HeadingStatus = 0x41; // = ASCII 'A'
                break;
            }


            // Update encoder
            Encod.setValue(103, (float) Heading, 1);
            Encod.setValue(148, (float) Heave, 11);
            Encod.setValue(1000, HeaveStatus, 1000);

            Encod.setValue(104, (float) Roll, 1);
            // Pitch is sent with its sign inverted relative to the decoded value.
            Encod.setValue(105, -(float) Pitch, 1);
            Encod.setValue(1001, HeadingStatus, 1000);

            // Set flag to initiate new plot draw
            VelnoDexFrame.FrameReady = true;
        }
        
            // Add to frame list
        InterpretedFrame_AddToList(sFrame_no_crlf);

        return 0;
    }
}
