/*
 * Decodes $PASHR text sentences. Each frame, minus its line ending, is split on commas after the
 * '*' before the checksum is turned into a comma. It is then checked in turn for NMEA checksum,
 * header, a count of 13 fields, the literal T, and the text format of every value. The first
 * failed check adds a numbered error line to the frame list and returns -1. A frame that passes
 * sends time, heading, roll, pitch, heave, three standard deviations and two aiding flags to the
 * shared Encoder, with pitch and heave sign-flipped. It then raises VelnoDexFrame.FrameReady and
 * is listed as received.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TECHSAS_Decoder extends Decoder {

    private Encoder Encod;
    /**
     * Incremented for every frame, rejected or not, so that error lines carry the frame's number.
     */
    private int current_line;

    public TECHSAS_Decoder(Encoder Encod) {

        // Set encoder
        this.Encod = Encod;

        // This decoder implemnts curveplot
        SetCurvePlotImplementation(true);

        // Init line count
        current_line = 0;

        // Start of block char
        int Start_Blk_Length = 1;
        byte[] Start_Blk = new byte[Start_Blk_Length];
        // '$' marks the start of each text frame, and the data length of 0 below is the same as in
        // the other text decoders.
        Start_Blk[0] = (byte) 0x24;//'$'

        // Length of data in block, (not inc chk bytes)
        int Length_Blk = 0;

        // Init decoder
        DecodeInit(1, Length_Blk, Start_Blk, Start_Blk_Length);
    }

    @Override
    public int InterpretFrame( byte[] Decoded_Frame, int Lenght ) {
        //<START><Header [$PASHR]>, <[UTC]>, <[Heading(degrees)]>, T, <[Roll(degrees)]>, <[Pitch(degrees)]>,
        //<[Heave(m)]>, <[Roll_SD(degrees)]>, <[Pitch_SD(degrees)]>, <[Heading_SD(degrees)]>, <[GPS_Aiding_Status]>,
        //<[XLS_Aiding_Status]>*<[Checksum]><cr><lf>

        String sFrame_no_crlf = new String(Decoded_Frame, 0,(Lenght-2));


        // Increment line count
        current_line++;

        // Put into array based on "," divisor, checksum becomes the last field
        String[] params = sFrame_no_crlf.replace("*",",").split(",");
        // The split has already happened, but no field is read until the checksum passes.
        if(!NmeaChkMatches( sFrame_no_crlf )) {
            InterpretedFrame_AddToList(Integer.toString(current_line)+" NMEA checksum error");
            return -1;
        }

            // params[0] $PASHR
        if(!params[0].contentEquals("$PASHR")) {
            InterpretedFrame_AddToList(Integer.toString(current_line)+" Header error");
            return -1;
        }

        // The 13 fields are header, UTC, heading, T, roll, pitch, heave, three SDs, two aiding
        // flags and the checksum, so params[12] is the checksum.
        if(params.length != 13) {
            InterpretedFrame_AddToList(Integer.toString(current_line)+" Format error");
            return -1;
        }

            // format T
        if(!params[3].contentEquals("T")) {
            InterpretedFrame_AddToList(Integer.toString(current_line)+" Format error");
            return -1;
        }

            // check UTC time format
        Pattern p = Pattern.compile("(\\d{2})(\\d{2})(\\d{2})+\\.(\\d{3})");
        // Time must look like hhmmss.sss, e.g. "123045.250". The last two-digit group may repeat,
        // so extra digit pairs before the point also pass.
        Matcher m = p.matcher( params[1] );

        if(!m.matches()) {
            InterpretedFrame_AddToList(Integer.toString(current_line)+" UTC Time format error");
            return -1;
        }

        // Heading is unsigned with exactly two decimals, e.g. "235.10"; "235.1" fails.
        p = Pattern.compile("([0-9]+\\.(\\d{2}))");
        m = p.matcher( params[2] );
        if(!m.matches()) {
            InterpretedFrame_AddToList(Integer.toString(current_line)+" Heading format error");
            return -1;
        }

        // Roll, pitch and heave share this pattern: a sign is required, followed by digits and
        // exactly two decimals, e.g. "+1.25" or "-0.03".
        p = Pattern.compile("(^[-+][0-9]+\\.(\\d{2}))");
        m = p.matcher( params[4] );
        if(!m.matches()) {
            InterpretedFrame_AddToList(Integer.toString(current_line)+" Roll format error");
            return -1;
        }

        m = p.matcher( params[5] );
        if(!m.matches()) {
            InterpretedFrame_AddToList(Integer.toString(current_line)+" Pitch format error");
            return -1;
        }

        m = p.matcher( params[6] );
        if(!m.matches()) {
            InterpretedFrame_AddToList(Integer.toString(current_line)+" Heave format error");
            return -1;
        }

        // The three standard deviations take an optional minus sign and exactly three decimals,
        // e.g. "0.025".
        p = Pattern.compile("(^[-]?[0-9]+\\.(\\d{3}))");
        m = p.matcher( params[7] );
        if(!m.matches()) {
            InterpretedFrame_AddToList(Integer.toString(current_line)+" Roll SD format error");
            return -1;
        }

        m = p.matcher( params[8] );
        if(!m.matches()) {
            InterpretedFrame_AddToList(Integer.toString(current_line)+" Pitch SD format error");
            return -1;
        }
        m = p.matcher( params[9] );
        if(!m.matches()) {
            InterpretedFrame_AddToList(Integer.toString(current_line)+" Heading SD format error");
            return -1;
        }

        // Each aiding flag may be "0", "1" or empty. An empty flag passes and is sent on as an
        // empty string.
        p = Pattern.compile("(0?|1?)");
        m = p.matcher( params[10] );
        if(!m.matches()) {
            InterpretedFrame_AddToList(Integer.toString(current_line)+" GPS aiding status format error");
            return -1;
        }

        m = p.matcher( params[11] );
        if(!m.matches()) {
            InterpretedFrame_AddToList(Integer.toString(current_line)+" GPS aiding status format error");
            return -1;
        }

        if (GetCurvePlotImplementation()) {
            // Update encoder
            Encod.setValue(100, new Double(params[1]).floatValue(), 34);

            // The UTC field above is sent as a plain number, so "123045.250" becomes 123045.25.
            // Pitch and heave go out with their signs flipped, while heading, roll and the SDs
            // keep theirs.
            Encod.setValue(103, new Double(params[2]).floatValue(), 1);
            Encod.setValue(104, new Double(params[4]).floatValue(), 1);
            Encod.setValue(105, -new Double(params[5]).floatValue(), 1);
            Encod.setValue(148, -new Double(params[6]).floatValue(), 11);

            // The SDs are sent roll to 108, pitch to 109 and heading to 107, which is not the
            // order they appear in the sentence.
            Encod.setValue(108, new Double(params[7]).floatValue(), 1);
            Encod.setValue(109, new Double(params[8]).floatValue(), 1);
            Encod.setValue(107, new Double(params[9]).floatValue(), 1);

            // Both aiding flags are passed as their raw strings, not parsed into numbers.
            Encod.setValue(1000, params[10], 1000);
            Encod.setValue(1001, params[11], 1000);

            // Set flag to initiate new plot draw
            VelnoDexFrame.FrameReady = true;
        }

            // Add to frame list
        InterpretedFrame_AddToList(sFrame_no_crlf);
        
        // 0 means the frame passed every check and was listed.
        return 0;
    }
}
