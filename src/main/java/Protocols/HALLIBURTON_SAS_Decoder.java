/*
 * Parses ASCII lines that start with '$', checking each line's checksum, its '$PIXSE' header and a
 * sentence tag, then validating every field of that tag's layout with RegExp_2 patterns before
 * numeric values go to the Encoder under fixed channel numbers. Three layouts are accepted: HSPOS_
 * position lines, HSATIT attitude and speed lines, and HSSTAT status lines. Every call adds
 * exactly one entry to the interpreted list, either the line text or an error message, and returns
 * 0 or -1 to match. A running line counter and a first-position flag persist between calls, and
 * each HSPOS_ line after the first marks the frame gathered so far as ready.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

import RegExp.RegExp_2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HALLIBURTON_SAS_Decoder extends Decoder {

    /**
     * False until the first HSPOS_ line arrives; from then on each HSPOS_ line sets
     * VelnoDexFrame.FrameReady, because a new position line closes the frame built from the lines
     * before it.
     */
    private boolean FirstFrameReceived = false;
    /**
     * Receives every decoded value through setValue(channel, value, third argument); it is the
     * instance handed to the constructor.
     */
    private Encoder Encod;
    /**
     * Counts calls to InterpretFrame, rejected lines included, so error messages can point at the
     * input line; it starts at 0, so the first line is numbered 1.
     */
    private int current_line;

    /**
     * Stores the encoder, turns curve plotting on, resets the line counter and registers '$' as
     * the single-byte frame start with the base Decoder.
     */
    public HALLIBURTON_SAS_Decoder(Encoder Encod) {

        this.Encod = Encod;

        // With curve plotting on, the three tag branches push values into the Encoder; with it
        // off, lines are still validated and listed.
        SetCurvePlotImplementation(true);

        current_line = 0;

        int Start_Blk_Length = 1;
        byte[] Start_Blk = new byte[Start_Blk_Length];
        Start_Blk[0] = (byte) '$';

        int Length_Blk = 0;
        super.DecodeInit(1, Length_Blk, Start_Blk, Start_Blk_Length);
    }

    /**
     * Called once per framed line; returns 0 when the line is accepted and -1 after listing a
     * message for the first check that fails.
     */
    @Override
    public int InterpretFrame(byte[] Decoded_Frame, int Lenght) {
        // Requires Lenght to be at least 2; the bytes become a String through the platform default
        // charset.
        String sFrame_no_crlf = new String(Decoded_Frame, 0, Lenght - 2);	// ASCII frame without \r\n at its end
        String[] params;

        // Incremented before any check, so rejected lines also take a number.
        current_line++;

        // Replacing '*' with ',' makes the checksum the last field: '$PIXSE,HSSTAT,01020304*CS'
        // splits into '$PIXSE', 'HSSTAT', '01020304' and 'CS', which is why each tag's length
        // check counts the checksum. String.split drops trailing empty strings, so empty final
        // fields lower the count.
        if (NmeaChkMatches(sFrame_no_crlf)) {
            params = sFrame_no_crlf.replace("*", ",").split(",");
        } else {	// checksum error
            InterpretedFrame_AddToList(Integer.toString(current_line) + " NMEA checksum error:" + sFrame_no_crlf);
            return -1;
        }
        // First parameter is header
        if (!params[0].contentEquals("$PIXSE")) {
            InterpretedFrame_AddToList(Integer.toString(current_line) + " Header error:" + sFrame_no_crlf);
            return -1;
        }
        // Position layout: header, tag, eighteen data fields at indexes 2 to 19 and the checksum
        // at index 20.
        if (params[1].contentEquals("HSPOS_")) {

            // A new position frame means the previous frame is complete
            if (FirstFrameReceived) {
                // Set before the length and field checks, so an HSPOS_ line that is then rejected
                // still marks the previous frame ready.
                VelnoDexFrame.FrameReady = true;
            } else {
                FirstFrameReceived = true;
            }
            // if frame is not complete then line is rejected (rather 20 than 21 parameters)
            if (params.length != 21) {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Format error:" + sFrame_no_crlf);
                return -1;
            }
            // UTC Time
            if (!RegExp_2.is_tpt2(params[2])) {
                // 'HSPOS_,121105.50'
                InterpretedFrame_AddToList(Integer.toString(current_line) + " UTC Time format error:" + sFrame_no_crlf);
                return -1;
            }

            // The pattern yields an integer degree group and a minutes group; the minutes are
            // divided by 60 and added, so groups '48' and '30.5' give 48 + 0.508333 = 48.508333.
            Matcher m = RegExp_2.ptn_d2_ns_f2pt6.matcher(params[3]);
            if (!m.matches()) {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Latitude format error:" + sFrame_no_crlf);
                return -1;
            }
            // calculate decimal notation with 6 digits resolution
            double Latitude = Integer.parseInt(m.group(1)) + Double.parseDouble(m.group(2)) / 60.;
            if (!RegExp_2.is_NS(params[4])) {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Latitude sign format error:" + sFrame_no_crlf);
                return -1;
            }
            // Southern latitudes become negative: 48.508333 with 'S' is kept as -48.508333.
            if (params[4].contentEquals("S")) {
                Latitude = -Latitude;
            }
            // Longitude
            m = RegExp_2.ptn_d3_ns_f2pt6.matcher(params[5]);
            if (!m.matches()) {	// fatal error
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Longitude format error:" + sFrame_no_crlf);
                return -1;
            }
            // calculate decimal notation with 6 digits resolution
            double Longitude = Integer.parseInt(m.group(1)) + Double.parseDouble(m.group(2)) / 60.;
            if (!RegExp_2.is_EW(params[6])) {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Longitude sign format error:" + sFrame_no_crlf);
                return -1;
            }
            if (params[6].contentEquals("W")) {
                Longitude = -Longitude;
            }
            // Fields 7 to 12 are each checked with is_fpt2 and later read with new Double, so only
            // text this check accepts reaches that conversion.
            if (!RegExp_2.is_fpt2(params[7])) {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Depth format error:" + sFrame_no_crlf);
                return -1;
            }
            if (!RegExp_2.is_fpt2(params[8])) {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " DVL Altitude format error:" + sFrame_no_crlf);
                return -1;
            }
            if (!RegExp_2.is_fpt2(params[9])) {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Latitude SD format error:" + sFrame_no_crlf);
                return -1;
            }
			if (!RegExp_2.is_fpt2(params[10])) {
				InterpretedFrame_AddToList(Integer.toString(current_line) + " Longitude SD format error:" + sFrame_no_crlf);
				return -1;
			}
			if (!RegExp_2.is_fpt2(params[11])) {
				InterpretedFrame_AddToList(Integer.toString(current_line) + " Covariance LatLong format error:" + sFrame_no_crlf);
				return -1;
			}
			if (!RegExp_2.is_fpt2(params[12])) {
				InterpretedFrame_AddToList(Integer.toString(current_line) + " Depth SD format error:" + sFrame_no_crlf);
				return -1;
			}
			// Field 13 is later read with Integer.parseInt, and it only gets there after is_d2 has
			// accepted it.
			if (!RegExp_2.is_d2(params[13])) {
				InterpretedFrame_AddToList(Integer.toString(current_line) + " UTM Zone format error:" + sFrame_no_crlf);
				return -1;
			}
			if (!RegExp_2.is_c1(params[14])) {
				InterpretedFrame_AddToList(Integer.toString(current_line) + " UTM Zone letter format error:" + sFrame_no_crlf);
				return -1;
            }
            if (!RegExp_2.is_fpt1(params[15])) {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " UTM Pos East format error:" + sFrame_no_crlf);
                return -1;
            }

		    if (!RegExp_2.is_fpt1(params[16])) {
				InterpretedFrame_AddToList(Integer.toString(current_line) + " UTM Pos North format error:" + sFrame_no_crlf);
				return -1;
			}
				// Field 19 is validated before fields 17 and 18; all three must pass before any
				// value is sent, so the order only decides which error message a bad line gets.
				if (!RegExp_2.is_fpt1(params[19])) {
					InterpretedFrame_AddToList(Integer.toString(current_line) + " DVL Sound Speed format error:" + sFrame_no_crlf);
					return -1;
				}
				if (!RegExp_2.is_fpt4(params[17])) {
					InterpretedFrame_AddToList(Integer.toString(current_line) + " DVL course format error:" + sFrame_no_crlf);
					return -1;
				}
				if (!RegExp_2.is_fpt4(params[18])) {
					InterpretedFrame_AddToList(Integer.toString(current_line) + " DVL scale factor format error:" + sFrame_no_crlf);
					return -1;
				}
				// Every return of -1 comes before this block, so a rejected line never leaves a
				// partial set of values in the encoder.
				if (GetCurvePlotImplementation()) {
					// The time field is sent as the float of its text, so '121105.50' becomes
					// 121105.5 and is not turned into seconds.
					Encod.setValue(100, new Double(params[2]).floatValue(), 34);	// 100 UTC Time
					Encod.setValue(124, (float) Latitude, 1);			 		    // 124 Latitude (deg)
					Encod.setValue(125, (float) Longitude, 1);			      	    // 125 Longitude (deg)
					// Depth is sent negated: a field of '25.40' becomes -25.4.
					Encod.setValue(126, -new Double(params[7]).floatValue(), 11);	// 126 Depth (m)
					Encod.setValue(208, new Double(params[8]).floatValue(), 11);	// 208 DVL Altitude (m)
					Encod.setValue(129, new Double(params[9]).floatValue(), 11);	// 129 Latitude Standard Deviation (m)
					Encod.setValue(130, new Double(params[10]).floatValue(), 11);	// 130 Longitude Standard Deviation (m)
					Encod.setValue(132, new Double(params[11]).floatValue(), 11);	// 132 Latitude Longitude Covariance (m^2)
					Encod.setValue(131, new Double(params[12]).floatValue(), 11);	// 131 Depth Standard Deviation (m)
					// The zone number goes through Integer.parseInt, while the zone letter is
					// passed on as the raw string.
					Encod.setValue(729, Integer.parseInt(params[13]), 1000);	 	// 729 UTM Zone
					Encod.setValue(730, params[14], 1000);				 			// 730 UTM Zone Hemisphere
					Encod.setValue(731, new Double(params[15]).floatValue(), 11);	// 731 UTM Position East (m)
					Encod.setValue(732, new Double(params[16]).floatValue(), 11);	// 732 UTM Position North (m)
					Encod.setValue(413, new Double(params[17]).floatValue(), 1);	// 413 DVL Course MADCP (°)
					// The scale factor is divided by 100 before sending, so '101.25' becomes
					// 1.0125.
					Encod.setValue(416, new Double(params[18]).floatValue() / 100.0, 1000);	// 416 DVL scale factor
					Encod.setValue(206, new Double(params[19]).floatValue(), 21);	// 206 DVL Sound Speed (m/s)
				}
            InterpretedFrame_AddToList(sFrame_no_crlf);	// show string to be interpreted to have a better checking of result

        } //////////////////////////////////////////////////////////////////////////////////////////
        else if (params[1].contentEquals("HSATIT")) {
            // Format for Motions
            if (params.length != 21) {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Format error:" + sFrame_no_crlf);
                return -1;
            }
            // Attitude layout: 21 parts like HSPOS_, with data at indexes 2 to 19 and the checksum
            // at 20; heading, roll and pitch use is_fpt3fpt5, the rate and speed fields is_fpt3,
            // and the six standard deviations is_fpt2.
            if (!RegExp_2.is_fpt3fpt5(params[2])) {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Heading format error:" + sFrame_no_crlf);
                return -1;
            }
            if (!RegExp_2.is_fpt3fpt5(params[3])) {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Roll format error:" + sFrame_no_crlf);
                return -1;
            }
            if (!RegExp_2.is_fpt3fpt5(params[4])) {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Pitch format error:" + sFrame_no_crlf);
                return -1;
            }
            if (!RegExp_2.is_fpt3(params[5])) {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Heave format error:" + sFrame_no_crlf);
                return -1;
            }
            if (!RegExp_2.is_fpt3(params[6])) {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " XV3 RotRate format error:" + sFrame_no_crlf);
                return -1;
            }
            if (!RegExp_2.is_fpt3(params[7])) {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " XV1 RotRate format error:" + sFrame_no_crlf);
                return -1;
            }
            if (!RegExp_2.is_fpt3(params[8])) {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " XV2 RotRate format error:" + sFrame_no_crlf);
                return -1;
            }
            if (!RegExp_2.is_fpt3(params[9])) {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Horizontal speed course format error:" + sFrame_no_crlf);
                return -1;
            }
            if (!RegExp_2.is_fpt3(params[10])) {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Horizontal speed format error:" + sFrame_no_crlf);
                return -1;
            }
            if (!RegExp_2.is_fpt3(params[11])) {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " XV1 Speed format error:" + sFrame_no_crlf);
                return -1;
            }
            if (!RegExp_2.is_fpt3(params[12])) {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " XV2 Speed format error:" + sFrame_no_crlf);
                return -1;
            }
            if (!RegExp_2.is_fpt3(params[13])) {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " XV3 Speed format error:" + sFrame_no_crlf);
                return -1;
            }
            if (!RegExp_2.is_fpt2(params[14])) {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Heading SD format error:" + sFrame_no_crlf);
                return -1;
            }
            if (!RegExp_2.is_fpt2(params[15])) {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Roll SD format error:" + sFrame_no_crlf);
                return -1;
            }
            if (!RegExp_2.is_fpt2(params[16])) {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Pitch SD format error:" + sFrame_no_crlf);
                return -1;
            }
            if (!RegExp_2.is_fpt2(params[17])) {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " North Speed SD format error:" + sFrame_no_crlf);
                return -1;
            }
			if (!RegExp_2.is_fpt2(params[18])) {
				InterpretedFrame_AddToList(Integer.toString(current_line) + " East Speed SD format error:" + sFrame_no_crlf);
				return -1;
			}
			if (!RegExp_2.is_fpt2(params[19])) {
				InterpretedFrame_AddToList(Integer.toString(current_line) + " Vertical Speed SD format error:" + sFrame_no_crlf);
				return -1;
			}
            if (GetCurvePlotImplementation()) {
                // Each field is forwarded as the float of its text with no scaling or sign change;
                // the HDMS decoder, by contrast, negates pitch.
                Encod.setValue(103, new Double(params[2]).floatValue(), 1);		// 103 Hydro Ship Heading (°) (NMEA)
                Encod.setValue(104, new Double(params[3]).floatValue(), 1);		// 104 Hydro Ship Roll (°) (NMEA)
                Encod.setValue(105, new Double(params[4]).floatValue(), 1);		// 105 Hydro Ship Pitch (°) (NMEA)
                Encod.setValue(148, new Double(params[5]).floatValue(), 11);	// 148 Hydro Ship Heave (m) (NMEA)
                Encod.setValue(116, new Double(params[6]).floatValue(), 51);	// 116 Hydro Ship XV3 Rotation Rate (NMEA)
                Encod.setValue(114, new Double(params[7]).floatValue(), 51);	// 114 Hydro Ship XV1 Rotation Rate (NMEA)
                Encod.setValue(115, new Double(params[8]).floatValue(), 51);	// 115 Hydro Ship XV2 Rotation Rate (NMEA)
                Encod.setValue(147, new Double(params[9]).floatValue(), 1);		// 147 Hydro Ship Horizontal Speed course (°) (NMEA)
                Encod.setValue(146, new Double(params[10]).floatValue(), 21);	// 146 Hydro Ship Horizontal Speed (m/s) (NMEA)
                Encod.setValue(133, new Double(params[11]).floatValue(), 21);	// 133 Hydro ship X-V1 Speed (m/s) (NMEA)
                Encod.setValue(134, new Double(params[12]).floatValue(), 21);	// 134 Hydro ship V2 Speed (m/s) (NMEA)
                Encod.setValue(135, new Double(params[13]).floatValue(), 21);	// 135 Hydro ship V3 Vertical Speed (m/s) (NMEA)
                Encod.setValue(107, new Double(params[14]).floatValue(), 1);	// 107 Heading Standard Deviation (°) (NMEA)
                Encod.setValue(108, new Double(params[15]).floatValue(), 1);	// 108 Roll Standard Deviation (°) (NMEA)
                Encod.setValue(109, new Double(params[16]).floatValue(), 1);	// 109 Pitch Standard Deviation (°) (NMEA)
                Encod.setValue(141, new Double(params[17]).floatValue(), 21);	// 141 North Speed Standard Deviation (m/s) (NMEA)
                Encod.setValue(142, new Double(params[18]).floatValue(), 21);	// 142 East Speed Standard Deviation (m/s) (NMEA)
                Encod.setValue(143, new Double(params[19]).floatValue(), 21);	// 143 Vertical Speed Standard Deviation (m/s) (NMEA)
            }
            InterpretedFrame_AddToList(sFrame_no_crlf);	// show string to be interpreted to have a better checking of result

        } //////////////////////////////////////////////////////////////////////////////////////////
        else if (params[1].contentEquals("HSSTAT")) {
            // Status made of four hexadecimal bytes
            if (params.length != 4) {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Format error:" + sFrame_no_crlf);
                return -1;
            }
            // The status word must be exactly four two-digit hex groups, each read later as one
            // byte value.
            Pattern p = Pattern.compile("([0-9A-Fa-f]{2})([0-9A-Fa-f]{2})([0-9A-Fa-f]{2})([0-9A-Fa-f]{2})");
            Matcher m = p.matcher(params[2]);
            if (!m.matches()) {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Status format error:" + sFrame_no_crlf);
                return -1;
            }
            if (GetCurvePlotImplementation()) {
                String sStatusFF = m.group(1);		// byte FF
                String sStatusAA = m.group(2);		// byte AA
                String sStatusVV = m.group(3);		// byte VV
                String sStatusQQ = m.group(4);		// byte QQ

                // Each group is parsed base 16, so '0A1B2C3D' sends 10, 27, 44 and 61 to channels
                // 1022, 1000, 1001 and 1003.
                Encod.setValue(1022, Integer.parseInt(sStatusFF, 16), 1000);	// 1022
                Encod.setValue(1000, Integer.parseInt(sStatusAA, 16), 1000);	// 1000
                Encod.setValue(1001, Integer.parseInt(sStatusVV, 16), 1000);	// 1001
                Encod.setValue(1003, Integer.parseInt(sStatusQQ, 16), 1000);	// 1003
            }
            InterpretedFrame_AddToList(sFrame_no_crlf);	// show string to be interpreted to have a better checking of result

        } else {
            // Any other tag after a valid '$PIXSE' header ends here; this message carries neither
            // the line number nor the line text.
            InterpretedFrame_AddToList("Header error");
            return -1;
        }
        // Reached only after one of the three tag branches has accepted and listed the line.
        return 0;
    }
}
