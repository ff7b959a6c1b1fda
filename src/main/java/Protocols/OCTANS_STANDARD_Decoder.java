/*
 * Decodes ASCII sentences that start with '$' and end with CRLF: each frame is checked against its
 * NMEA checksum, split into fields and dispatched on its header. The $HEHDT, $HETHS, $PHTRO,
 * $PHLIN, $PHSPD and $PHCMP branches only validate their fields and cache them in instance fields.
 * $PHINF then converts the latest cached values, pushes them to the Encoder and flags the frame
 * ready. Values therefore reach the plot only when a $PHINF arrives, carrying whatever the other
 * sentences last stored. Every sentence, accepted or rejected, is added to the interpreted list.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

import RegExp.RegExp_2;

import java.util.regex.Matcher;

/**
 * The Class OCTANS_STANDARD_Decoder.
 */
public class OCTANS_STANDARD_Decoder extends Decoder {
	private Encoder Encod;

	/**
	 * Instantiates a new OCTANS standard decoder.
	 *
	 * @param Encod the encod
	 */
	public OCTANS_STANDARD_Decoder(Encoder Encod) {
		this.Encod = Encod;

		SetCurvePlotImplementation(true);

		int Start_Blk_Length = 1;
		byte[] Start_Blk = new byte[Start_Blk_Length];

		Start_Blk[0] = 0x24; // '$'

		int Length_Blk = 0; // does not matter

		DecodeInit(1, Length_Blk, Start_Blk, Start_Blk_Length);
	}

	/**
	 * Creates the interpreted frame. The final field of the frame is the interpreted
	 * data decoded from the frame. Typical the user just needs to override this routine.
	 *
	 * @param Decoded_Frame the decoded frame
	 * @param Lenght length of frame
	 * @return 0 if no error, -1 if error
	 */
	@Override
	public int InterpretFrame(byte[] Decoded_Frame, int Lenght) {

		// remove the last two bytes CRLF
		String sFrame_no_crlf = new String(Decoded_Frame, 0, Lenght - 2);

		// Checked before splitting, so a corrupted sentence is logged and returns -1 without
		// changing any cached value.
		if (!NmeaChkMatches(sFrame_no_crlf)) {
			InterpretedFrame_AddToList("NMEA checksum error : " + sFrame_no_crlf);
			return -1;
		}

		// Replacing '*' with ',' makes the checksum the last field, so "$HEHDT,123.45,T*hh" splits
		// into header, heading, "T" and checksum; this is why each branch expects params.length to
		// be its field count plus two.
		String[] params = sFrame_no_crlf.replace("*", ",").split(",");
		switch (params[0]) {
		case "$HEHDT":
			if (params.length != 4) {
				InterpretedFrame_AddToList(params[0] + " Format error : " + sFrame_no_crlf);
				return -1;
			}
			if (!params[2].contentEquals("T")) {
				InterpretedFrame_AddToList(params[0] + " Format error : " + sFrame_no_crlf);
				return -1;
			}
			// Unlike $HETHS below, $HEHDT rejects an empty heading instead of substituting zero.
			if (params[1].isEmpty()) {
				InterpretedFrame_AddToList(params[0] + " Format error : " + sFrame_no_crlf);
				return -1;
			}
			if (!RegExp_2.is_ns_fpt2fpt5(params[1])) {
				InterpretedFrame_AddToList(params[0] + " Format error : " + sFrame_no_crlf);
				return -1;
			}
			if (GetCurvePlotImplementation()) {
				// Both heading sentences write this one field, so the one received last before
				// $PHINF supplies the heading that is sent.
				heading = params[1];
			}

			InterpretedFrame_AddToList(sFrame_no_crlf);
			break;
		case "$HETHS":
			if (params.length != 4) {
				InterpretedFrame_AddToList(params[0] + " Format error : " + sFrame_no_crlf);
				return -1;
			}
			if (!RegExp_2.is_AEMSV(params[2])) {
				InterpretedFrame_AddToList(params[0] + " Format error : " + sFrame_no_crlf);
				return -1;
			}
			if (params[1].isEmpty()) // set heading to zero if empty
				params[1] = "0";
			else if (!RegExp_2.is_ns_fpt2fpt5(params[1])) {
				InterpretedFrame_AddToList(params[0] + " Format error :" + sFrame_no_crlf);
				return -1;
			}
			if (GetCurvePlotImplementation()) {
				heading = params[1];
			}

			InterpretedFrame_AddToList(sFrame_no_crlf);
			break;
		case "$PHTRO":
			if (params.length != 6) {
				InterpretedFrame_AddToList(params[0] + " Format error : " + sFrame_no_crlf);
				return -1;
			}
			// The sign letters are only stored here; at $PHINF an "M" negates pitch and a "B"
			// negates roll.
			if (!(RegExp_2.is_ns_fpt2(params[1])) || !(RegExp_2.is_MP(params[2])) || !(RegExp_2.is_ns_fpt2(params[3]))
					|| !(RegExp_2.is_BT(params[4]))) {
				InterpretedFrame_AddToList(params[0] + " Format error : " + sFrame_no_crlf);
				return -1;
			}

			if (GetCurvePlotImplementation()) {
				PHTRO_pitch = params[1];
				PHTRO_pitch_sign = params[2];
				PHTRO_roll = params[3];
				PHTRO_roll_sign = params[4];
			}

			InterpretedFrame_AddToList(sFrame_no_crlf);
			break;
		case "$PHLIN":
			if (params.length != 5) {
				InterpretedFrame_AddToList(params[0] + " Format error : " + sFrame_no_crlf);
				return -1;
			}
			if (!(RegExp_2.is_fpt3(params[1])) || !(RegExp_2.is_fpt3(params[2])) || !(RegExp_2.is_fpt3(params[3]))) {
				InterpretedFrame_AddToList(params[0] + " Format error : " + sFrame_no_crlf);
				return -1;
			}

			if (GetCurvePlotImplementation()) {
				PHLIN_surge = params[1];
				PHLIN_sway = params[2];
				PHLIN_heave = params[3];
			}

			InterpretedFrame_AddToList(sFrame_no_crlf);
			break;
		case "$PHSPD":
			if (params.length != 5) {
				InterpretedFrame_AddToList(params[0] + " Format error : " + sFrame_no_crlf);
				return -1;
			}
			if (!(RegExp_2.is_fpt3(params[1])) || !(RegExp_2.is_fpt3(params[2])) || !(RegExp_2.is_fpt3(params[3]))) {
				InterpretedFrame_AddToList(params[0] + " Format error : " + sFrame_no_crlf);
				return -1;
			}

			if (GetCurvePlotImplementation()) {
				PHSPD_surge_speed = params[1];
				PHSPD_sway_speed = params[2];
				PHSPD_heave_speed = params[3];
			}

			InterpretedFrame_AddToList(sFrame_no_crlf);
			break;
		case "$PHCMP":
//          Latitude : DDMM.MMMMMMMM
//          North/South (H)
//          Speed over ground in knots (##.##)
//          Fixed character ==> N
			if (params.length != 6) {
				InterpretedFrame_AddToList(params[0] + " Format error : " + sFrame_no_crlf);
				return -1;
			}
			if (!params[4].matches("N")) {
				InterpretedFrame_AddToList(params[0] + " Format error : " + sFrame_no_crlf);
				return -1;
			}
			if (!RegExp_2.is_fpt2(params[3])) {
				InterpretedFrame_AddToList(params[0] + " Format error : " + sFrame_no_crlf);
				return -1;
			}
			Matcher m = RegExp_2.ptn_d2_ns_f2pt2.matcher(params[1]);
			if (!m.matches()) {
				InterpretedFrame_AddToList(params[0] + " Format error : " + sFrame_no_crlf);
				return -1;
			}

			if (!RegExp_2.is_NS(params[2])) {
				InterpretedFrame_AddToList(params[0] + " Format error : " + sFrame_no_crlf);
				return -1;
			}

			if (GetCurvePlotImplementation()) {
				// Group 1 is taken as whole degrees and group 2 as minutes: for groups "48" and
				// "30.0" this gives 48 + 30.0/60 = 48.5, or -48.5 when the hemisphere is "S".
				PHCMP_latitude = (double) Integer.parseInt(m.group(1)) + Double.parseDouble(m.group(2)) / 60.0D;
				if (params[2].matches("S")) // south => negative latitude
					PHCMP_latitude = -PHCMP_latitude;
				PHCMP_speed_over_ground = params[3];
			}

			InterpretedFrame_AddToList(sFrame_no_crlf);
			break;
		case "$PHINF":
			if (params.length != 3) {
				InterpretedFrame_AddToList(params[0] + " Format error : " + sFrame_no_crlf);
				return -1;
			}
			// The user status is stored as text and passed to the Encoder without conversion.
			if (!RegExp_2.is_hexa8(params[1])) {
				InterpretedFrame_AddToList(params[1] + " Format error : " + sFrame_no_crlf);
				return -1;
			}

			if (GetCurvePlotImplementation()) {
				PHINF_user_status = params[1];
				// Each cached string holds either text that passed its format check or the "0"
				// default, and is parsed to float only at this point.
				Encod.setValue(103, new Double(heading).floatValue(), 1); // yaw
				if (PHTRO_pitch_sign.matches("M")) // M => negative pitch
					Encod.setValue(105, -new Double(PHTRO_pitch).floatValue(), 1); // pitch
				else
					Encod.setValue(105, new Double(PHTRO_pitch).floatValue(), 1); // pitch
				if (PHTRO_roll_sign.matches("B")) // B => negative roll
					Encod.setValue(104, -new Double(PHTRO_roll).floatValue(), 1); // roll
				else
					Encod.setValue(104, new Double(PHTRO_roll).floatValue(), 1); // roll
				
				Encod.setValue(150, new Double(PHLIN_surge).floatValue(), 11); 
				Encod.setValue(151, new Double(PHLIN_sway).floatValue(), 11); 
				Encod.setValue(148, new Double(PHLIN_heave).floatValue(), 11); 
				Encod.setValue(153, new Double(PHSPD_surge_speed).floatValue(), 21); 
				Encod.setValue(154, new Double(PHSPD_sway_speed).floatValue(), 21); 
				Encod.setValue(152, new Double(PHSPD_heave_speed).floatValue(), 21);
				Encod.setValue(124, new Double(PHCMP_latitude).floatValue(), 1); 
				Encod.setValue(146, new Double(PHCMP_speed_over_ground).floatValue(), 25); 
				Encod.setValue(610, PHINF_user_status, 1000); 

				// Only this branch sets FrameReady, so sentences received without a following
				// $PHINF update nothing on the plot.
				VelnoDexFrame.FrameReady = true;
			}

			InterpretedFrame_AddToList(sFrame_no_crlf);
			break;
		default:
			InterpretedFrame_AddToList("Unexpected header : " + sFrame_no_crlf);
			return -1;
		} // !switch

		return 0;
	}

	/**
	 * State shared across calls: each sentence type overwrites only its own fields, and the "0"
	 * defaults let $PHINF send values before every sentence type has arrived.
	 */
	private String heading = "0";
	private String PHTRO_roll = "0";
	private String PHTRO_pitch = "0";
	/**
	 * The "0" default matches neither "M" nor "B", so pitch and roll are sent unnegated until a
	 * $PHTRO arrives.
	 */
	private String PHTRO_roll_sign = "0";
	private String PHTRO_pitch_sign = "0";
	private String PHLIN_surge = "0";
	private String PHLIN_sway = "0";
	private String PHLIN_heave = "0";
    private String PHSPD_surge_speed = "0";
	private String PHSPD_sway_speed = "0";
	private String PHSPD_heave_speed = "0";
	/**
	 * Has no default; it is assigned just before its only use in the $PHINF branch.
	 */
	private String PHINF_user_status ;
	/**
	 * Unlike the other cached values, this one is stored already converted to signed decimal
	 * degrees.
	 */
	double PHCMP_latitude = 0.00D ; 
    private String PHCMP_speed_over_ground = "0";
	
}
