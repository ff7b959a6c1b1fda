/*
 * Decodes ASCII navigation sentences that start with '$' and end in CR LF. Each frame has its
 * checksum checked and its fields validated, and the fields are then cached as strings in instance
 * state. Frames are routed on their first comma-separated token: $HEHDT and $HETHS carry heading,
 * and a $PIXSE frame carries a second token that picks one of many sub-messages, each of which
 * only refreshes its own cached fields. Values go to the Encoder at two points: on every second
 * $HEHDT when the protocol name is GYROCOMPASS or NAVIGATION, and on each TIME__ sub-message,
 * which pushes every cached value by numeric id. Cached values persist between calls, so the order
 * in which frames arrive decides which values go out with each publication. Every accepted frame
 * except DSTTRV is added to the interpreted list, and every rejected one adds an error line and
 * returns -1.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

import RegExp.RegExp_2;

/**
 * Extends Decoder, whose DecodeInit, InterpretedFrame_AddToList and curve-plot flag methods are
 * used here. One instance holds the cached values of one frame stream, so feeding two streams
 * through the same instance would mix their cached fields in each publication.
 */
public class INS_STD_NMEA_Decoder extends Decoder {

	/**
	 * Current Encoder
	 */
	private Encoder Encod;

	/**
	 * Keeps the Encoder that receives published values and sets up framing through the base class:
	 * the start block is a single '$' byte, and the length-block argument is 0. The curve-plot
	 * flag is set to true, and every decode branch caches and publishes only while
	 * GetCurvePlotImplementation() is true. Without that flag, frames would still be validated and
	 * listed, but nothing would be stored or sent.
	 */
	public INS_STD_NMEA_Decoder(Encoder Encod) {
		super();
		this.Encod = Encod;
		this.SetCurvePlotImplementation(true);
		int Start_Blk_Length = 1;
		// The array size and Start_Blk_Length must agree, because both are handed to DecodeInit
		// together.
		byte[] Start_Blk = new byte[Start_Blk_Length];
		Start_Blk[0] = '$';
		int Length_Blk = 0;
		super.DecodeInit(1, Length_Blk, Start_Blk, Start_Blk_Length);
	}

	/**
	 * Decodes one complete frame of Lenght bytes that ends in CR LF. Returns 0 when the frame is
	 * accepted and -1 when the checksum, the header or a field format is rejected. In each case,
	 * all field checks run before any field is stored, so a rejected frame leaves the cached
	 * values unchanged. A Lenght below 2 gives a negative length to the String constructor, which
	 * then throws an IndexOutOfBoundsException.
	 */
	@Override
	public int InterpretFrame(byte[] Decoded_Frame, int Lenght) {
		// take the Decoded_Frame as String, without the trailing CR LF
		String sFrame_no_crlf = new String(Decoded_Frame, 0, Lenght - 2);

		// get current protocol name
		String ProtocolName = Info.GetProtocolName();

		// do checksum
		boolean ok = NmeaChkMatches(sFrame_no_crlf);
		// A failed checksum is reported with the whole frame text, before any field is split,
		// checked or cached.
		if (!ok) {
			this.InterpretedFrame_AddToList("NMEA checksum error : "
					+ sFrame_no_crlf);
			return -1;
		}

		// start real decoding
		// split the frame
		String[] params = sFrame_no_crlf.replace("*", ",").split(",");
		// Replacing '*' with ',' makes the checksum the last element. For example,
		// "$HEHDT,123.45,T*hh" splits into [$HEHDT, 123.45, T, hh], four elements. String.split
		// drops trailing empty strings but keeps inner ones, so "$HEHDT,,T*hh" also has four
		// elements, with an empty heading at params[1].
		switch (params[0]) {
		// return 0 everything went fine
		case "$HEHDT": // Heading
			// Exactly four elements are required: header, heading, the T flag and the checksum. A
			// frame with any extra field is rejected here.
			if (params.length != 4) {
				this.InterpretedFrame_AddToList(params[0]
						+ " Format error : " + sFrame_no_crlf);
				return -1;
			}

			// contentEquals compares exact text, so a lowercase "t" in the flag position fails.
			if (!(params[2].contentEquals("T"))) {
				this.InterpretedFrame_AddToList(params[0]
						+ " Format error : " + sFrame_no_crlf);
				return -1;
			}
			// An empty heading is rejected here, before it reaches the pattern check below.
			if (params[1].isEmpty()) {
				this.InterpretedFrame_AddToList(params[0]
						+ " Format error : " + sFrame_no_crlf);
				return -1;
			}
			if (!RegExp_2.is_ns_fpt2fpt5(params[1])) {
				this.InterpretedFrame_AddToList(params[0]
						+ " Format error : " + sFrame_no_crlf);
				return -1;
			}

			// interpret the values if asked
			if (this.GetCurvePlotImplementation()) {
				// The heading is cached before the protocol-name test, so a HEHDT under any
				// protocol name still updates the heading that the next TIME__ publishes.
				HEHDT_heading = params[1];

				// for GYROCOMPASS and NAVIGATION the values are published here
				if ((ProtocolName.matches("GYROCOMPASS"))
						|| (ProtocolName.matches("NAVIGATION"))) {
					// publish on every second HEHDT
					if (isFirstHEHDT == 0)
						isFirstHEHDT = 1;
					else
						isFirstHEHDT = 0;
					// The toggle above flips isFirstHEHDT on every accepted HEHDT under these two
					// names, and this body runs only when the value lands back on 0. Starting from
					// 0, the first HEHDT sets 1 and skips; the second sets 0 and publishes.
					// Publication therefore happens on the 2nd, 4th and 6th frame, and so on.
					if (isFirstHEHDT == 0) {
						// 1
						// Instrument Status Field
						// Heading
						// Roll
						// Pitch

						// 600
						// System status field
						// Operating mode status
						// Initialisation state
						// Filter state and Heading source
						Encod.setValue(103, new Double(HEHDT_heading)
								.floatValue(), 1); // GP.fHeading
						// Roll, pitch and the status words come from the latest ATITUD and STATUS
						// sub-messages, or from the "0" defaults if none has arrived yet. new
						// Double parses the cached text at the moment it is sent.
						Encod.setValue(104, new Double(ATITUD_roll)
								.floatValue(), 1); // GP.fRoll
						Encod.setValue(105, new Double(ATITUD_pitch)
								.floatValue(), 1); // GP.fPitch
						// The three status strings are passed as received, without numeric
						// conversion. This publication sends all three, including the optional
						// third word.
						Encod.setValue(600, STATUS_system_status_1, 1000); // STATUS.SystemStatus1
						Encod.setValue(601, STATUS_system_status_2, 1000); // STATUS.SystemStatus2
						Encod.setValue(602, STATUS_system_status_3, 1000); // STATUS.SystemStatus3

						// Position is added only under NAVIGATION; GYROCOMPASS sends heading,
						// attitude and status alone.
						if (ProtocolName.matches("NAVIGATION")) {
							// 19
							// Instrument Status Field
							// Latitude
							// Longitude
							// Altitude (m)
							Encod.setValue(124, new Double(POSITI_latitude)
									.floatValue(), 1); // GP.fLatitude
							Encod.setValue(125, new Double(POSITI_longitude)
									.floatValue(), 1); // GP.fLongitude
							Encod.setValue(126, new Double(POSITI_altitude)
									.floatValue(), 11); // GP.fAltitude "m"
						} // NAVIGATION
						// The shared static flag is raised only after every setValue call of this
						// publication has been made.
						VelnoDexFrame.FrameReady = true;
					}
				}

			}

			// add to the list
			this.InterpretedFrame_AddToList(sFrame_no_crlf);
			// A HEHDT under any other protocol name is still listed and returns 0, but it
			// publishes nothing.
			break;
		// HETHS never publishes on its own; it only refreshes the heading cache it shares with
		// HEHDT.
		case "$HETHS": // HeadingTrue and status
			// The status letter in params[2] is validated first, so a rejected status stops the
			// frame before the heading is examined.
			if (!(RegExp_2.is_AEMSV(params[2]))) {
				// A=autonomous, E=estimated(dead reckoning),
				// M=Manual input, S=simulator, V=data not valid
				this.InterpretedFrame_AddToList(params[0]
						+ " Format error : " + sFrame_no_crlf);
				return -1;
			}
			// Unlike HEHDT, an empty heading is accepted here: it is replaced by "0", and that "0"
			// is what gets cached.
			if (params[1].isEmpty())
				params[1] = "0";
			else if (!RegExp_2.is_ns_fpt2fpt5(params[1])) {
				this.InterpretedFrame_AddToList(params[0]
						+ " Format error :" + sFrame_no_crlf);
				return -1;
			}

			if (this.GetCurvePlotImplementation()) {
				// Writes HEHDT_heading, so the next HEHDT or TIME__ publication sends this
				// heading.
				HEHDT_heading = params[1];
			}
			// add to the list
			this.InterpretedFrame_AddToList(sFrame_no_crlf);
			break;
		case "$PIXSE": // Phins messages
			// Errors in this inner switch begin with params[1], the sub-message name, rather than
			// the $PIXSE header.
			switch (params[1]) {
			// TIME__ is the publishing point for $PIXSE data. Its time is cached, and then every
			// cached field is sent, so any sub-messages that arrive before a TIME__ go out with
			// it.
			case "TIME__": // Time
				if (!(RegExp_2.is_tpt6(params[2]))) {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}

				if (this.GetCurvePlotImplementation()) {
					// Cached first, so that the id 101 call below sends this frame's time rather
					// than the previous one.
					TIME_system_time = params[2];

					// 7
					// Instrument Status Field
					// Heading
					// Roll
					// Pitch
					// Surge in g acceleration (Value=0)
					// Sway in g acceleration (Value=0)
					// Heave in m/s2 acceleration (Value=0)

					// 20
					// Instrument Status Field
					// East speed
					// North speed
					// Vertical speed

					// 28
					// Instrument Status Field
					// UTM Letter
					// UTM Zone
					// UTM East
					// UTM North
					// UTM Altitude

					// 31
					// Time mode field
					// Navigation time

					// 37 (Value=0)
					// Filter status
					// Transient status
					// Heading stdev
					// Roll stdev
					// Pitch stdev

					// 38 (Value=0)
					// Filter status
					// Transient status
					// Latitude stdev
					// Longitude stdev
					// Altitude stdev

					// 41 Filter status
					// Transient status
					// North speed stdev
					// East speed stdev
					// Vertical speed stdev

					Encod.setValue(103, new Double(HEHDT_heading)
							.floatValue(), 1); // GP.fHeading
					// Sends id 103 a second time, with the same heading, when the protocol name
					// matches the literal tested here.
					if (ProtocolName.matches("PHINS_STANDARD")) 
						Encod.setValue(103, new Double(HEHDT_heading)
								.floatValue(), 1); // Duplicata Phins
					
					Encod.setValue(104, new Double(ATITUD_roll)
							.floatValue(), 1); // GP.fRoll
					Encod.setValue(105, new Double(ATITUD_pitch)
							.floatValue(), 1); // GP.fPitch
					// Position comes from POSITI and speed from SPEED_. Neither of those
					// sub-messages publishes, so their values wait until this point.
					Encod.setValue(124, new Double(POSITI_latitude)
							.floatValue(), 1); // GP.fLatitude
					Encod.setValue(125, new Double(POSITI_longitude)
							.floatValue(), 1); // GP.fLongitude
					Encod.setValue(126, new Double(POSITI_altitude)
							.floatValue(), 11); // GP.fAltitude "m"
					Encod.setValue(137, new Double(SPEED_east_speed)
							.floatValue(), 21); // GP.fSpeedEast "m/s"
					Encod.setValue(136, new Double(SPEED_north_speed)
							.floatValue(), 21); // GP.fSpeedNorth
												// "m/s"
					Encod.setValue(138, new Double(SPEED_vertical_speed)
							.floatValue(), 21); // GP.fVSpeed "m/s"
					// The UTM letter is passed as the raw string, while the zone on the next line
					// is parsed to a float. The letter stays "0" until a UTMWGS frame arrives.
					Encod.setValue(730, UTMWGS_cdat_utm_letter, 1000); // GP.cUTMLetter "lettre"
					Encod.setValue(729,new Double(UTMWGS_cdat_utm_zone).floatValue(), 1000);//GP.nUTMZone
					Encod.setValue(731, new Double(UTMWGS_cdat_utm_east)
							.floatValue(), 11); // GP.fUTMEast "m"
					Encod.setValue(732, new Double(UTMWGS_cdat_utm_north)
							.floatValue(), 11); // GP.fUTMNorth "m"
					Encod.setValue(733, new Double(UTMWGS_cdat_utm_alti)
							.floatValue(), 11); // GP.fUTMAltitude "m"
					
					// Surge, sway and heave are sent only under this protocol name, although
					// HEAVE_ frames are cached under any name.
					if (ProtocolName.matches("PHINS_STANDARD")) {
						Encod.setValue(150, new Double(HEAVE_surge)
								.floatValue(), 11); // Xaxis "g"
						Encod.setValue(151, new Double(HEAVE_sway)
								.floatValue(), 11); // Yaxis "g"
						Encod.setValue(148, new Double(HEAVE_heave)
								.floatValue(), 11); // Zaxis "m/s2"

					}
					
					// The system time passed is_tpt6 when it was cached, and here it is parsed as
					// a decimal number for id 101.
					Encod.setValue(101, new Double(TIME_system_time)
							.floatValue(), 34); // localTimeOfDay "s"

					// Standard deviations from STDHRP, STDPOS and STDSPD follow. STDSPD stores
					// north first while SPEED_ stores east first, so the ids follow the field
					// names, not the positions in the frame.
					Encod.setValue(107, new Double(STDHRP_heading_sd)
							.floatValue(), 1); // GP.fStdHeading
					Encod.setValue(108, new Double(STDHRP_roll_sd)
							.floatValue(), 1); // GP.fStdRoll
					Encod.setValue(109, new Double(STDHRP_pitch_sd)
							.floatValue(), 1); // GP.fStdPitch

					Encod.setValue(129, new Double(STDPOS_latitude_sd)
							.floatValue(), 11); // GP.fStdLatitude "m"
					Encod.setValue(130, new Double(STDPOS_longitude_sd)
							.floatValue(), 11); // GP.fStdLongitude "m"
					Encod.setValue(131, new Double(STDPOS_altitude_sd)
							.floatValue(), 11); // GP.fStdAltitude "m"

					Encod.setValue(141, new Double(STDSPD_north_speed_sd)
							.floatValue(), 21); // GP.fStdNVelocity
												// "m/s"
					Encod.setValue(142, new Double(STDSPD_east_speed_sd)
							.floatValue(), 21); // GP.fStdEVelocity
												// "m/s"
					Encod.setValue(143, new Double(STDSPD_vertical_speed_sd)
							.floatValue(), 21); // GP.fStdDownVelocity "m/s"

					// Bias estimates and the LOGEST misalignment are sent only under this protocol
					// name. Id 258 is sent again further down from LOGIN_ data in the same
					// publication, so the LOGIN_ value is the later of the two calls.
					if (ProtocolName.matches("PHINS_STANDARD")) {
						Encod.setValue(259, new Double(FOGEST_xv1_rot_bias)
								.floatValue(), 54); // fog_rot_bias_x
						Encod.setValue(260, new Double(FOGEST_xv2_rot_bias)
								.floatValue(), 54); // fog_rot_bias_y
						Encod.setValue(261, new Double(FOGEST_xv3_rot_bias)
								.floatValue(), 54); // fog_rot_bias_z
						Encod.setValue(262, new Double(ACCEST_xv1_acc_bias)
								.floatValue(), 42); // acc_bias_x
						Encod.setValue(263, new Double(ACCEST_xv2_acc_bias)
								.floatValue(), 42); // acc_bias_y
						Encod.setValue(264, new Double(ACCEST_xv3_acc_bias)
								.floatValue(), 42); // acc_bias_z
						Encod.setValue(258, new Double(LOGEST_log_misalignment) // log_misalignment
								.floatValue(), 1);
					}
					// UTC time from UTCIN_ is sent under every protocol name.
					Encod.setValue(100, new Double(UTCIN_utc_time)
							.floatValue(), 34); // UTC_time "s"

					// GPSIN_ and GPMIN_ positions are sent under every protocol name; GP2IN_
					// values are sent only in the block below.
					Encod.setValue(162, new Double(GPSIN_gps_latitude)
							.floatValue(), 1); // DUALANT_latitude
					Encod.setValue(163, new Double(GPSIN_gps_longitude)
							.floatValue(), 1); // DUALANT_longitude
					Encod.setValue(164, new Double(GPSIN_gps_altitude)
							.floatValue(), 11); // DUALANT_altitude "m'
					Encod.setValue(160, new Double(GPSIN_gps_data_validity_time)
							.floatValue(), 34); // DUALANT_data_validity_time  "s"
					// The quality field passed is_d1 when it was cached and is parsed as a number
					// before sending.
					Encod.setValue(165, new Double(GPSIN_gps_quality)
							.floatValue(), 1000); // GPS_SPD_qual

					if (ProtocolName.matches("PHINS_STANDARD")) {
						Encod.setValue(173, new Double(GP2IN_gps_latitude)
								.floatValue(), 1); // gps_latitude
						Encod.setValue(174, new Double(GP2IN_gps_longitude)
								.floatValue(), 1); // gps_longitude
						Encod.setValue(175, new Double(GP2IN_gps_altitude)
								.floatValue(), 11); // gps_altitude "m"
						Encod.setValue(171, new Double(
								GP2IN_gps_data_validity_time).floatValue(), 34); // gps_data_validity_time"s"
						Encod.setValue(176, new Double(GP2IN_gps_quality)
								.floatValue(), 1000); // gps_quality
					}

					Encod.setValue(184, new Double(GPMIN_gps_latitude)
							.floatValue(), 1); // SPD_latitude
					Encod.setValue(185, new Double(GPMIN_gps_longitude)
							.floatValue(), 1); // SPD_longitude
					Encod.setValue(186, new Double(GPMIN_gps_altitude)
							.floatValue(), 11); // SPD_altitude "m"
					Encod.setValue(182, new Double(GPMIN_gps_data_validity_time)
							.floatValue(), 34); // SPD_data_validity_time "s"
					Encod.setValue(187, new Double(GPMIN_gps_quality)
							.floatValue(), 1000); // GPS_SPD_qual

					// Depth, USBL and LBL values are sent only under this protocol name. USBIN_
					// and LBLIN_ frames pass only isNumericFields, so any text that
					// Double.parseDouble accepts, such as "1e3", can reach these calls.
					if (ProtocolName.matches("PHINS_STANDARD")) {
						Encod.setValue(246, new Double(DEPIN_depth)
								.floatValue(), 11); // depth "m"
						Encod.setValue(244, new Double(DEPIN_depth_data_validity_time)
								.floatValue(), 34); // depth_data_validity_time "s"
						Encod.setValue(198, new Double(USBIN_usbl_latitude)
								.floatValue(), 1); // usbl_latitude
						Encod.setValue(199, new Double(USBIN_usbl_longitude)
								.floatValue(), 1); // usbl_longitude
						Encod.setValue(200, new Double(USBIN_usbl_altitude)
								.floatValue(), 11); // usbl_altitude "m"
						Encod.setValue(197, new Double(USBIN_usbl_delay)
								.floatValue(), 31); // usbl_delay "s"
						Encod.setValue(196, new Double(USBIN_usbl_data_validity_time)
								.floatValue(), 34); // usbl_data_validity_time"s"
						Encod.setValue(232, new Double(LBLIN_lbl_latitude)
								.floatValue(), 1); // lbl_latitude
						Encod.setValue(233, new Double(LBLIN_lbl_longitude)
								.floatValue(), 1); // lbl_longitude
						Encod.setValue(234, new Double(LBLIN_lbl_altitude)
								.floatValue(), 11); // lbl_altitude "m"
						Encod.setValue(228, new Double(LBLIN_lbl_id)
								.floatValue(), 1000); // lbl_id
						Encod.setValue(235, new Double(LBLIN_lbl_range)
								.floatValue(), 11); // lbl_range"m"
						Encod.setValue(230, new Double(LBLIN_lbl_data_validity_time)
								.floatValue(), 34); // lbl_data_validity_time"s"
					}

					// This block writes ids 250 to 253 from LOGWAT_ fields, and the LMNIN_ block
					// further down writes the same ids from LMNIN_ fields. Within each
					// publication, the LMNIN_ values are therefore the later calls.
					if (ProtocolName.matches("PHINS_STANDARD")) {
						Encod.setValue(209, new Double(LOGDVL_dvl_sound_speed)
								.floatValue(), 21); // dvl_sound_speed"m/s"
						Encod.setValue(206, new Double(LOGDVL_sound_speed)
								.floatValue(), 21); // sound_speed"m/s"
						Encod.setValue(208, new Double(LOGDVL_dvl_range_to_bottom)
								.floatValue(), 11); // dvl_range_to_bottom"m"
						Encod.setValue(212,
								new Double(LOGWAT_dvl_wt_speed_xv1).floatValue(), 21); // dvl_wt_speed_x"m/s"
						Encod.setValue(213,
								new Double(LOGWAT_dvl_wt_speed_xv2).floatValue(), 21); // dvl_wt_speed_y"m/s"
						Encod.setValue(214,
								new Double(LOGWAT_dvl_wt_speed_xv3).floatValue(), 21); // dvl_wt_speed_z"m/s"
						Encod.setValue(250, new Double(LOGWAT_current_north_speed)
								.floatValue(), 21); // current_north_speed m/s
						Encod.setValue(251, new Double(LOGWAT_current_east_speed)
								.floatValue(), 21); // current_east_speed m/s
						Encod.setValue(252, new Double(LOGWAT_current_north_speed_sd)
								.floatValue(), 21); // current_north_speed_sd m/s
						Encod.setValue(253, new Double(LOGWAT_current_east_speed_sd)
								.floatValue(), 21); // current_east_speed_sd m/s
						Encod.setValue(210, new Double(LOGWAT_wt_data_validity_time)
								.floatValue(), 34); // wt_data_validity_time"s"
						Encod.setValue(221, new Double(LOGIN_dvl_bt_speed_xv1)
								.floatValue(), 21); // dvl_bt_speed_x"m/s"
						Encod.setValue(222, new Double(LOGIN_dvl_bt_speed_xv2)
								.floatValue(), 21); // dvl_bt_speed_y"m/s"
						Encod.setValue(223, new Double(LOGIN_dvl_bt_speed_xv3)
								.floatValue(), 21); // dvl_bt_speed_z"m/s"
						Encod.setValue(258, new Double(LOGIN_log_misalignment)
								.floatValue(), 1); // log_misalignment
						Encod.setValue(219, new Double(LOGIN_dvl_bt_data_validity_time)
								.floatValue(), 34); // dvl_bt_data_validity_time"s"
					}

					// Dead-reckoning values come from whichever of DDRECK or ODRECK arrived last,
					// because both cases write the same DRECK fields.
					Encod.setValue(268, new Double(DRECK_dre_latitude)
							.floatValue(), 1); // dre_latitude
					Encod.setValue(269, new Double(DRECK_dre_longitude)
							.floatValue(), 1); // dre_longitude
					Encod.setValue(270, new Double(DRECK_dre_altitude)
							.floatValue(), 11); // dre_altitude"m"
					Encod.setValue(271, new Double(DRECK_dre_heading_log_misalignment)
							.floatValue(), 1); // dre_heading_log_misalignment
					// The scale factor passed is_ns_fpt6, not is_fpt3 like its neighbours, and it
					// is sent with the same 1000 argument as the status and quality fields.
					Encod.setValue(273, new Double(DRECK_dre_scale_factor)
							.floatValue(), 1000); // dre_scale_factor
					Encod.setValue(272, new Double(DRECK_dre_pitch_log_misalignment)
							.floatValue(), 1); // dre_pitch_log_misalignment

					// Calibration-check and loch values are sent only under this protocol name.
					if (ProtocolName.matches("PHINS_STANDARD")) {
						Encod.setValue(265, new Double(CALCHK_travelled_distance)
								.floatValue(), 11); // travelled_distance"m"
						Encod.setValue(266, new Double(CALCHK_vertical_error)
								.floatValue(), 11); // vertical_error"m"
						Encod.setValue(267, new Double(CALCHK_horizontal_error)
								.floatValue(), 11); // horizontal_error"m"
						Encod.setValue(241, new Double(LMNIN_loch_speed)
								.floatValue(), 21); // loch_speed"m/s"
						Encod.setValue(250, new Double(LMNIN_current_north_speed)
								.floatValue(), 21); // current_north_speed"m/s"
						Encod.setValue(251, new Double(LMNIN_current_east_speed)
								.floatValue(), 21); // current_east_speed"m/s"
						Encod.setValue(252, new Double(LMNIN_current_north_speed_sd)
								.floatValue(), 21); // current_north_speed_sd"m/s"
						Encod.setValue(253, new Double(LMNIN_current_east_speed_sd)
								.floatValue(), 21); // current_east_speed_sd"m/s"
						Encod.setValue(239, new Double(LMNIN_loch_data_validity_time)
								.floatValue(), 34); // loch_data_validity_time"s"
					}

					// Odometer speed and its time are sent under every protocol name.
					Encod.setValue(257, new Double(ODOIN_dmi_speed)
							.floatValue(), 21); // dmi_speed"m/s"
					Encod.setValue(256, new Double(ODOIN_dmi_data_validity_time)
							.floatValue(), 34); // dmi_data_validity_time"s"

					// DSTTRV frames never add a list entry, so this value can change without any
					// visible trace in the interpreted list.
					Encod.setValue(734, new Double(DSTTRV_cdat_dsttrv)
							.floatValue(), 11); // GP.fTraveledDistance
												// "m"

					Encod.setValue(606, ALGSTS_algo_status_1,1000); //GP.ALGONOV.nOutputStatus1
					// Algorithm status words are passed as the received strings.
					// ALGSTS_algo_status_3 keeps its previous value, or "0", whenever the latest
					// ALGSTS carried only two words.
					Encod.setValue(607, ALGSTS_algo_status_2, 1000); // GP.ALGONOV.nOutputStatus2
					Encod.setValue(608, ALGSTS_algo_status_3, 1000); // GP.ALGONOV.nOutputStatus3
					Encod.setValue(609, ALGSTX_algo_status_4, 1000); // GP.ALGONOVSPD.nOutputStatus4
					Encod.setValue(611, ALGSTX_algo_status_5, 1000); // GP.ALGONOVSPD.nOutputStatus5
					Encod.setValue(612, ALGSTX_algo_status_6, 1000); // GP.ALGONOVSPD.nOutputStatus6

					// Only the first two system status words are sent here, while the HEHDT
					// publication also sends the third as id 602.
					Encod.setValue(600, STATUS_system_status_1, 1000); // STATUS.SystemStatus1
					Encod.setValue(601, STATUS_system_status_2, 1000); // STATUS.SystemStatus2

					// The HT_STS word is sent as the received text.
					Encod.setValue(735, HT_STS_cdat_ht_sts,	1000); // PRECHT.nCPStatus

					// Sensor status words from SORSTS are sent only under this protocol name.
					if (ProtocolName.matches("PHINS_STANDARD")) {
						Encod.setValue(603, SORSTS_sensor_status_1, 1000); // nWStatus1
						Encod.setValue(604, SORSTS_sensor_status_2, 1000); // nWStatus2
					}

					// Turret and pointing angles are sent only under the protocol name tested on
					// this line, although ANGLIN, PTGATT and STDPTG frames are cached under any
					// name.
					if (ProtocolName.matches("LANDINS_STANDARD")) {
						Encod.setValue(424, new Double(ANGLIN_turret_heading)
								.floatValue(), 1); // angle_heading
						Encod.setValue(425, new Double(ANGLIN_turret_roll)
								.floatValue(), 1); // angle_roll
						Encod.setValue(426, new Double(ANGLIN_turret_pitch)
								.floatValue(), 1); // angle_pitch
						Encod.setValue(423, new Double(ANGLIN_turret_data_validity_time)
								.floatValue(), 34); // data_validity_time
						Encod.setValue(417, new Double(PTGATT_pointing_angle_heading)
								.floatValue(), 1); // pointing_angle_heading
						Encod.setValue(418, new Double(PTGATT_pointing_angle_roll)
								.floatValue(), 1); // pointing_angle_roll
						Encod.setValue(419, new Double(PTGATT_pointing_angle_pitch)
								.floatValue(), 1); // pointing_angle_pitch
						Encod.setValue(420, new Double(STDPTG_pointing_angle_heading_sd)
								.floatValue(), 1); // pointing_angle_heading_standard_deviation
						Encod.setValue(421, new Double(STDPTG_pointing_angle_roll_sd)
								.floatValue(), 1); // pointing_angle_roll_standard_deviation
						Encod.setValue(422, new Double(STDPTG_pointing_angle_pitch_sd)
								.floatValue(), 1); // pointing_angle_pitch_standard_deviation
					}

					// the first TIME__ frame does not publish
					nbTIMEFrames++;
					// nbTIMEFrames counts every accepted TIME__ frame. The first makes it 1 and
					// does not raise FrameReady; the second makes it 2 and does, and later ones do
					// as well. The first publication, which may still carry "0" defaults, is
					// handed to the Encoder but not flagged.
					if (nbTIMEFrames != 1) {
						VelnoDexFrame.FrameReady = true;
					}
				}

				// add to the list
				this.InterpretedFrame_AddToList(sFrame_no_crlf);
				// TIME__ is added to the list after publishing, and it returns 0 whether or not
				// FrameReady was raised.
				break;
			// Roll and pitch must both pass is_fpt3fpt5 before either one is cached.
			case "ATITUD":
				if ((RegExp_2.is_fpt3fpt5(params[2]))
						&& (RegExp_2.is_fpt3fpt5(params[3]))) {
					if (GetCurvePlotImplementation()) {
						ATITUD_roll = params[2];
						ATITUD_pitch = params[3];
					}
					this.InterpretedFrame_AddToList(sFrame_no_crlf);
				} else {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error:" + sFrame_no_crlf);
					return -1;
				}
				break;
			// params[2] to params[4] are cached as surge, sway and heave, in that order.
			case "HEAVE_":
				if ((RegExp_2.is_fpt3(params[2])) && (RegExp_2.is_fpt3(params[3]))
						&& (RegExp_2.is_fpt3(params[4]))) {
					if (GetCurvePlotImplementation()) {
						HEAVE_surge = params[2];
						HEAVE_sway = params[3];
						HEAVE_heave = params[4];
					}
					this.InterpretedFrame_AddToList(sFrame_no_crlf);
				} else {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
				break;
			// STDHRP checks heading with is_fpt3, but roll and pitch with is_fpt3fpt5.
			case "STDHRP":
				if ((RegExp_2.is_fpt3(params[2]))
						&& (RegExp_2.is_fpt3fpt5(params[3]))
						&& (RegExp_2.is_fpt3fpt5(params[4]))) {
					if (GetCurvePlotImplementation()) {
						STDHRP_heading_sd = params[2];
						STDHRP_roll_sd = params[3];
						STDHRP_pitch_sd = params[4];
					}
					this.InterpretedFrame_AddToList(sFrame_no_crlf);
				} else {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
				break;
			// Position standard deviations are checked with is_fpt2 and cached for ids 129 to 131.
			case "STDPOS":
				// valuereal,valuereal,valuereal
				if ((RegExp_2.is_fpt2(params[2])) && (RegExp_2.is_fpt2(params[3]))
						&& (RegExp_2.is_fpt2(params[4]))) {
					if (GetCurvePlotImplementation()) {
						STDPOS_latitude_sd = params[2];
						STDPOS_longitude_sd = params[3];
						STDPOS_altitude_sd = params[4];
					}
					this.InterpretedFrame_AddToList(sFrame_no_crlf);
				} else {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
				break;
			// Latitude and longitude are checked with is_fpt8 and altitude with is_fpt3. All three
			// feed ids 124 to 126, both in TIME__ and in the NAVIGATION branch of HEHDT.
			case "POSITI":
				// valuereal,valuereal,valuereal
				if ((RegExp_2.is_fpt8(params[2])) && (RegExp_2.is_fpt8(params[3]))
						&& (RegExp_2.is_fpt3(params[4]))) {
					if (GetCurvePlotImplementation()) {
						POSITI_latitude = params[2];
						POSITI_longitude = params[3];
						POSITI_altitude = params[4];
					}
					this.InterpretedFrame_AddToList(sFrame_no_crlf);
				} else {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
				break;
			// SPEED_ is ordered east, north, vertical, and TIME__ maps these to ids 137, 136 and
			// 138.
			case "SPEED_":
				// valuereal,valuereal,valuereal
				if ((RegExp_2.is_fpt3(params[2])) && (RegExp_2.is_fpt3(params[3]))
						&& (RegExp_2.is_fpt3(params[4]))) {
					if (GetCurvePlotImplementation()) {
						SPEED_east_speed = params[2];
						SPEED_north_speed = params[3];
						SPEED_vertical_speed = params[4];
					}
					this.InterpretedFrame_AddToList(sFrame_no_crlf);
				} else {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
				break;
			// STDSPD is ordered north, east, vertical, with the first two swapped compared with
			// SPEED_.
			case "STDSPD":
				// valuereal,valuereal,valuereal
				if ((RegExp_2.is_fpt3(params[2])) && (RegExp_2.is_fpt3(params[3]))
						&& (RegExp_2.is_fpt3(params[4]))) {
					if (GetCurvePlotImplementation()) {
						STDSPD_north_speed_sd = params[2];
						STDSPD_east_speed_sd = params[3];
						STDSPD_vertical_speed_sd = params[4];
					}
					this.InterpretedFrame_AddToList(sFrame_no_crlf);

				} else {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
				break;
			// LOGIN_ carries four values and a time in params[2] to params[6]. Its misalignment
			// feeds id 258, which LOGEST also feeds.
			case "LOGIN_":
				// valuereal,valuereal,valuereal,valuereal,TPT6
				if ((RegExp_2.is_fpt3(params[2]))
						&& (RegExp_2.is_fpt3(params[3]))
						&& (RegExp_2.is_fpt3(params[4]))
						&& (RegExp_2.is_fpt3(params[5]))
						&& (RegExp_2.is_tpt6(params[6]))) {
					if (GetCurvePlotImplementation()) {
						LOGIN_dvl_bt_speed_xv1 = params[2];
						LOGIN_dvl_bt_speed_xv2 = params[3];
						LOGIN_dvl_bt_speed_xv3 = params[4];
						LOGIN_log_misalignment = params[5];
						LOGIN_dvl_bt_data_validity_time = params[6];
					}
					this.InterpretedFrame_AddToList(sFrame_no_crlf);
				} else {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
				break;
			// The three LOGDVL values are checked with is_fpt2 and feed ids 209, 206 and 208.
			case "LOGDVL":

				if ((RegExp_2.is_fpt2(params[2])) && (RegExp_2.is_fpt2(params[3]))
						&& (RegExp_2.is_fpt2(params[4]))) {
					if (GetCurvePlotImplementation()) {
						LOGDVL_dvl_sound_speed = params[2];
						LOGDVL_sound_speed = params[3];
						LOGDVL_dvl_range_to_bottom = params[4];
					}
					this.InterpretedFrame_AddToList(sFrame_no_crlf);

				} else {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
				break;
			// LOGWAT needs eight fields after the name, params[2] to params[9], and the last one
			// is checked with is_tpt6 as a time.
			case "LOGWAT":

				if ((RegExp_2.is_fpt3(params[2])) && (RegExp_2.is_fpt3(params[3]))
						&& (RegExp_2.is_fpt3(params[4]))
						&& (RegExp_2.is_fpt3(params[5]))
						&& (RegExp_2.is_fpt3(params[6]))
						&& (RegExp_2.is_fpt3(params[7]))
						&& (RegExp_2.is_fpt3(params[8]))
						&& (RegExp_2.is_tpt6(params[9]))) {
					if (GetCurvePlotImplementation()) {
						LOGWAT_dvl_wt_speed_xv1 = params[2];
						LOGWAT_dvl_wt_speed_xv2 = params[3];
						LOGWAT_dvl_wt_speed_xv3 = params[4];
						LOGWAT_current_north_speed = params[5];
						LOGWAT_current_east_speed = params[6];
						LOGWAT_current_north_speed_sd = params[7];
						LOGWAT_current_east_speed_sd = params[8];
						LOGWAT_wt_data_validity_time = params[9];
					}
					this.InterpretedFrame_AddToList(sFrame_no_crlf);
				} else {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
				break;
			// GPSIN_, GP2IN_ and GPMIN_ share one layout: latitude, longitude, altitude, time and
			// quality. Each writes its own cache, so the three sources are published under
			// separate ids.
			case "GPSIN_":
				if ((RegExp_2.is_fpt8(params[2])) && (RegExp_2.is_fpt8(params[3]))
						&& (RegExp_2.is_fpt3(params[4]))
						&& (RegExp_2.is_tpt6(params[5]))
						&& (RegExp_2.is_d1(params[6]))) {
					if (GetCurvePlotImplementation()) {
						GPSIN_gps_latitude = params[2];
						GPSIN_gps_longitude = params[3];
						GPSIN_gps_altitude = params[4];
						GPSIN_gps_data_validity_time = params[5];
						GPSIN_gps_quality = params[6];
					}
					this.InterpretedFrame_AddToList(sFrame_no_crlf);
				} else {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
				break;
			case "GP2IN_":
				if ((RegExp_2.is_fpt8(params[2])) && (RegExp_2.is_fpt8(params[3]))
						&& (RegExp_2.is_fpt3(params[4]))
						&& (RegExp_2.is_tpt6(params[5]))
						&& (RegExp_2.is_d1(params[6]))) {
					if (GetCurvePlotImplementation()) {
						GP2IN_gps_latitude = params[2];
						GP2IN_gps_longitude = params[3];
						GP2IN_gps_altitude = params[4];
						GP2IN_gps_data_validity_time = params[5];
						GP2IN_gps_quality = params[6];
					}
					this.InterpretedFrame_AddToList(sFrame_no_crlf);
				} else {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
				break;
			case "GPMIN_":
				if ((RegExp_2.is_fpt8(params[2])) && (RegExp_2.is_fpt8(params[3]))
						&& (RegExp_2.is_fpt3(params[4]))
						&& (RegExp_2.is_tpt6(params[5]))
						&& (RegExp_2.is_d1(params[6]))) {
					if (GetCurvePlotImplementation()) {
						GPMIN_gps_latitude = params[2];
						GPMIN_gps_longitude = params[3];
						GPMIN_gps_altitude = params[4];
						GPMIN_gps_data_validity_time = params[5];
						GPMIN_gps_quality = params[6];
					}
					this.InterpretedFrame_AddToList(sFrame_no_crlf);
				} else {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
				break;
			// DEPIN_ and ODOIN_ share a value-then-time layout, checked with is_fpt3 and is_tpt6.
			case "DEPIN_":
				if ((RegExp_2.is_fpt3(params[2])) && (RegExp_2.is_tpt6(params[3]))) {
					if (GetCurvePlotImplementation()) {
						DEPIN_depth = params[2];
						DEPIN_depth_data_validity_time = params[3];
					}
					this.InterpretedFrame_AddToList(sFrame_no_crlf);
				} else {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
				break;
			// UTCIN_ caches only its time, which TIME__ sends as id 100.
			case "UTCIN_":
				if (!(RegExp_2.is_tpt6(params[2]))) {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
	
				if (this.GetCurvePlotImplementation()) {
					UTCIN_utc_time = params[2];
				}
				// add to the list
				this.InterpretedFrame_AddToList(sFrame_no_crlf);
				break;
			// DDRECK and ODRECK share one body and write the same DRECK fields, so the latest
			// frame of either kind wins.
			case "DDRECK":
			case "ODRECK":
				if ((RegExp_2.is_fpt8(params[2])) && (RegExp_2.is_fpt8(params[3]))
						&& (RegExp_2.is_fpt3(params[4]))
						&& (RegExp_2.is_fpt3(params[5]))
						&& (RegExp_2.is_ns_fpt6(params[6]))
						&& (RegExp_2.is_fpt3(params[7]))) {
					if (GetCurvePlotImplementation()) {
						DRECK_dre_latitude = params[2];
						DRECK_dre_longitude = params[3];
						DRECK_dre_altitude = params[4];
						DRECK_dre_heading_log_misalignment = params[5];
						DRECK_dre_scale_factor = params[6];
						DRECK_dre_pitch_log_misalignment = params[7];
					}
					this.InterpretedFrame_AddToList(sFrame_no_crlf);
				} else {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
				break;
			case "ODOIN_":
				if ((RegExp_2.is_fpt3(params[2])) && (RegExp_2.is_tpt6(params[3]))) {
					if (GetCurvePlotImplementation()) {
						ODOIN_dmi_speed = params[2];
						ODOIN_dmi_data_validity_time = params[3];
					}
					this.InterpretedFrame_AddToList(sFrame_no_crlf);
				} else {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
				break;
			// A two-word frame "$PIXSE,ALGSTS,w1,w2*hh" splits into five elements, with the
			// checksum at params[4], which is then not checked as a status. A three-word frame
			// gives six elements, and its params[4] must pass is_hexa8 and is cached as the third
			// word.
			case "ALGSTS": // 5 or 6 params
				if ((params.length == 6) && (!(RegExp_2.is_hexa8(params[4])))) {
	
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
	
				// The first two words are required in both forms.
				if (!((RegExp_2.is_hexa8(params[2])) && (RegExp_2
						.is_hexa8(params[3])))) {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
	
				if (this.GetCurvePlotImplementation()) {
					ALGSTS_algo_status_1 = params[2];
					ALGSTS_algo_status_2 = params[3];
	
					if (params.length == 6)
						ALGSTS_algo_status_3 = params[4]; // not mandatory
				}
				this.InterpretedFrame_AddToList(sFrame_no_crlf);
	
				break;
			// The break sits inside the accepting branch and the other branch returns, so control
			// never falls through into STATUS.
			case "ALGSTX":
				if ((RegExp_2.is_hexa8(params[2])) && (RegExp_2.is_hexa8(params[3]))
						&& (RegExp_2.is_hexa8(params[4]))) {
					if (GetCurvePlotImplementation()) {
						ALGSTX_algo_status_4 = params[2];
						ALGSTX_algo_status_5 = params[3];
						ALGSTX_algo_status_6 = params[4];
					}
					this.InterpretedFrame_AddToList(sFrame_no_crlf);
					break;
				} else {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
			// params[4] is the third word in a three-word frame, or the checksum piece in a
			// two-word frame. It replaces the cached third word only when is_hexa8 accepts it, and
			// it is never a reason to reject the frame.
			case "STATUS":
				// two or three params
				if (!((RegExp_2.is_hexa8(params[2])) && (RegExp_2
						.is_hexa8(params[3])))) {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
	
				if (this.GetCurvePlotImplementation()) {
					STATUS_system_status_1 = params[2];
					STATUS_system_status_2 = params[3];
					if (RegExp_2.is_hexa8(params[4])) {
						STATUS_system_status_3 = params[4];
					}						
				}
				this.InterpretedFrame_AddToList(sFrame_no_crlf);
				break;
			// Two sensor status words, cached for ids 603 and 604.
			case "SORSTS":
				// sensor status
				if ((RegExp_2.is_hexa8(params[2])) && (RegExp_2.is_hexa8(params[3]))) {
					if (GetCurvePlotImplementation()) {
						SORSTS_sensor_status_1 = params[2];
						SORSTS_sensor_status_2 = params[3];
					}
					this.InterpretedFrame_AddToList(sFrame_no_crlf);
				} else {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
				break;
			// A single status word, cached for id 735.
			case "HT_STS":
				if (!(RegExp_2.is_hexa8(params[2]))) {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
	
				if (this.GetCurvePlotImplementation()) {
					HT_STS_cdat_ht_sts = params[2];
				}
				// add to the list
				this.InterpretedFrame_AddToList(sFrame_no_crlf);
				break;
			// FOGEST and ACCEST each carry three is_fpt4 values, cached as rotation and
			// acceleration biases for ids 259 to 264.
			case "FOGEST":
				if ((RegExp_2.is_fpt4(params[2])) && (RegExp_2.is_fpt4(params[3]))
						&& (RegExp_2.is_fpt4(params[4]))) {
					if (GetCurvePlotImplementation()) {
						FOGEST_xv1_rot_bias = params[2];
						FOGEST_xv2_rot_bias = params[3];
						FOGEST_xv3_rot_bias = params[4];
					}
					this.InterpretedFrame_AddToList(sFrame_no_crlf);
				} else {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
				break;
			case "ACCEST":
				if ((RegExp_2.is_fpt4(params[2])) && (RegExp_2.is_fpt4(params[3]))
						&& (RegExp_2.is_fpt4(params[4]))) {
					if (GetCurvePlotImplementation()) {
						ACCEST_xv1_acc_bias = params[2];
						ACCEST_xv2_acc_bias = params[3];
						ACCEST_xv3_acc_bias = params[4];
					}
					this.InterpretedFrame_AddToList(sFrame_no_crlf);
				} else {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
				break;

			// LOGEST caches one misalignment value for id 258.
			case "LOGEST":
				if (!(RegExp_2.is_fpt4(params[2]))) {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
	
				if (this.GetCurvePlotImplementation()) {
					LOGEST_log_misalignment = params[2];
				}
			this.InterpretedFrame_AddToList(sFrame_no_crlf);
			break;
			// PTGATT and STDPTG feed the pointing angles and their deviations, ids 417 to 422.
			case "PTGATT":
				if ((RegExp_2.is_fpt3fpt5(params[2]))
						&& (RegExp_2.is_fpt3fpt5(params[3]))
						&& (RegExp_2.is_fpt3fpt5(params[4]))) {
					if (GetCurvePlotImplementation()) {
						PTGATT_pointing_angle_heading = params[2];
						PTGATT_pointing_angle_roll = params[3];
						PTGATT_pointing_angle_pitch = params[4];
					}
					this.InterpretedFrame_AddToList(sFrame_no_crlf);
				} else {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
				break;
			case "STDPTG":
				if ((RegExp_2.is_fpt3(params[2])) && (RegExp_2.is_fpt3(params[3]))
						&& (RegExp_2.is_fpt3(params[4]))) {
					if (GetCurvePlotImplementation()) {
						STDPTG_pointing_angle_heading_sd = params[2];
						STDPTG_pointing_angle_roll_sd = params[3];
						STDPTG_pointing_angle_pitch_sd = params[4];
					}
					this.InterpretedFrame_AddToList(sFrame_no_crlf);
				} else {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
				break;
			// ANGLIN carries three angles checked with is_fpt3 and a time checked with is_tpt6,
			// for ids 423 to 426.
			case "ANGLIN":
				if ((RegExp_2.is_fpt3(params[2])) && (RegExp_2.is_fpt3(params[3]))
						&& (RegExp_2.is_fpt3(params[4]))
						&& (RegExp_2.is_tpt6(params[5]))) {
					if (GetCurvePlotImplementation()) {
						ANGLIN_turret_heading = params[2];
						ANGLIN_turret_roll = params[3];
						ANGLIN_turret_pitch = params[4];
						ANGLIN_turret_data_validity_time= params[5];
					}
					this.InterpretedFrame_AddToList(sFrame_no_crlf);
				} else {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
				break;
			// An accepted DSTTRV still returns 0, and its value goes out as id 734 at the next
			// TIME__.
			case "DSTTRV": // stored but not added to the list
				if (!(RegExp_2.is_fpt3(params[2]))) {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
	
				if (this.GetCurvePlotImplementation()) {
					DSTTRV_cdat_dsttrv = params[2];
				}
			break;
			// The letter is checked with is_c1 and the zone with is_d2, followed by three is_fpt3
			// values for east, north and altitude. At publication the zone is parsed as a number,
			// while the letter is sent as text.
			case "UTMWGS":
				if (!((RegExp_2.is_c1(params[2])) && (RegExp_2.is_d2(params[3]))
						&& (RegExp_2.is_fpt3(params[4])) && (RegExp_2
								.is_fpt3(params[5])) && (RegExp_2
								.is_fpt3(params[6])))) {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
	
				if (this.GetCurvePlotImplementation()) {
					UTMWGS_cdat_utm_letter = params[2];
					UTMWGS_cdat_utm_zone = params[3];
					UTMWGS_cdat_utm_east = params[4];
					UTMWGS_cdat_utm_north = params[5];
					UTMWGS_cdat_utm_alti = params[6];
				}
				// add to the list
				this.InterpretedFrame_AddToList(sFrame_no_crlf);
				break;
	
			// CALCHK, USBIN_, LBLIN_ and LMNIN_ store their fields only when each parses as a
			// number, since TIME__ parses them later.
			case "CALCHK":
				// params[2] to params[4] must exist and parse as numbers. A frame with fewer than
				// five elements fails the length test inside isNumericFields.
				if (!isNumericFields(params, 2, 4)) {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
				if (this.GetCurvePlotImplementation()) {
					CALCHK_travelled_distance = params[2];
					CALCHK_vertical_error = params[3];
					CALCHK_horizontal_error = params[4];
				}
				// add to the list
				this.InterpretedFrame_AddToList(sFrame_no_crlf);
				break;
			case "USBIN_":
				// Five values, params[2] to params[6], must parse. Any element after params[6],
				// such as the checksum piece, is not examined.
				if (!isNumericFields(params, 2, 6)) {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
				if (this.GetCurvePlotImplementation()) {
					USBIN_usbl_latitude = params[2];
					USBIN_usbl_longitude = params[3];
					USBIN_usbl_altitude = params[4];
					USBIN_usbl_delay = params[5];
					USBIN_usbl_data_validity_time = params[6];
				}
			// add to the list
			this.InterpretedFrame_AddToList(sFrame_no_crlf);
			break;
			case "LBLIN_":
				// LBLIN_ needs six numeric fields, params[2] to params[7]. The id in params[5] is
				// cached as text and parsed again with new Double at publication.
				if (!isNumericFields(params, 2, 7)) {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
				if (this.GetCurvePlotImplementation()) {
					LBLIN_lbl_latitude = params[2];
					LBLIN_lbl_longitude = params[3];
					LBLIN_lbl_altitude = params[4];
					LBLIN_lbl_id = params[5];
					LBLIN_lbl_range = params[6];
					LBLIN_lbl_data_validity_time = params[7];
				}
			// add to the list
			this.InterpretedFrame_AddToList(sFrame_no_crlf);
			break;
			case "LMNIN_":
				// LMNIN_ likewise needs params[2] to params[7], and its current values feed the
				// same ids 250 to 253 as LOGWAT.
				if (!isNumericFields(params, 2, 7)) {
					this.InterpretedFrame_AddToList(params[1]
							+ " Format error : " + sFrame_no_crlf);
					return -1;
				}
				if (this.GetCurvePlotImplementation()) {
					LMNIN_loch_speed = params[2];
					LMNIN_current_north_speed = params[3];
					LMNIN_current_east_speed = params[4];
					LMNIN_current_north_speed_sd = params[5];
					LMNIN_current_east_speed_sd = params[6];
					LMNIN_loch_data_validity_time = params[7];
				}
			// add to the list
			this.InterpretedFrame_AddToList(sFrame_no_crlf);
			break;
			// An unknown sub-message name is rejected with the same message prefix as an unknown
			// header.
			default:
				this.InterpretedFrame_AddToList("Unexpected header : "
						+ sFrame_no_crlf);
				return -1;
			}
			// Leaving the outer switch after a $PIXSE case leads to the final return of 0.
			break;
		// Any header other than $HEHDT, $HETHS and $PIXSE is rejected here.
		default:
			this.InterpretedFrame_AddToList("Unexpected header : "
					+ sFrame_no_crlf);
			return -1;
		}
		// Reached only by accepted frames, since every rejection returns -1 earlier.
		return 0;
	}

	/**
	 * True when fields first to last exist and each parses as a number.
	 */
	private static boolean isNumericFields(String[] fields, int first, int last) {
		// A length of at most last means fields[last] does not exist. For CALCHK (first 2, last
		// 4), a frame needs at least five elements, and "$PIXSE,CALCHK,1,2,3*hh" gives six.
		if (fields.length <= last)
			return false;
		// Double.parseDouble throws NumberFormatException on an empty field but accepts forms such
		// as " 1.5 ", "1e3", "NaN" and "Infinity". If first is greater than last, the loop never
		// runs and the result is true whenever the length test passed.
		for (int i = first; i <= last; i++) {
			try {
				Double.parseDouble(fields[i]);
			} catch (NumberFormatException e) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Flips between 0 and 1 on each HEHDT accepted under GYROCOMPASS or NAVIGATION, and HEHDT
	 * publishes when it returns to 0.
	 */
	private int isFirstHEHDT = 0;
	/**
	 * Counts accepted TIME__ frames; only the value 1 keeps FrameReady from being raised.
	 */
	private int nbTIMEFrames = 0;

	/**
	 * Cached values are kept as the received strings and start as "0", so a publication made
	 * before the matching sub-message arrives sends 0, and new Double("0") parses. A value is
	 * overwritten only by a frame whose checks all pass.
	 */
	private String HEHDT_heading = "0";
	private String HETHS_heading = "0";
	private String ATITUD_roll = "0";
	private String ATITUD_pitch = "0";
	private String POSITI_latitude = "0";
	private String POSITI_longitude = "0";
	private String POSITI_altitude = "0";
	private String SPEED_east_speed = "0";
	private String SPEED_north_speed = "0";
	private String SPEED_vertical_speed = "0";
	/**
	 * The UTM letter also starts as "0", and that is what is sent as id 730 until a UTMWGS frame
	 * arrives.
	 */
	private String UTMWGS_cdat_utm_letter = "0";
	private String UTMWGS_cdat_utm_zone = "0";
	private String UTMWGS_cdat_utm_east = "0";
	private String UTMWGS_cdat_utm_north = "0";
	private String UTMWGS_cdat_utm_alti = "0";
	private String HEAVE_surge = "0";
	private String HEAVE_sway = "0";
	private String HEAVE_heave = "0";
	private String TIME_system_time = "0";
	private String STDHRP_heading_sd = "0";
	private String STDHRP_roll_sd = "0";
	private String STDHRP_pitch_sd = "0";
	private String STDPOS_latitude_sd = "0";
	private String STDPOS_longitude_sd = "0";
	private String STDPOS_altitude_sd = "0";
	private String STDSPD_north_speed_sd = "0";
	private String STDSPD_east_speed_sd = "0";
	private String STDSPD_vertical_speed_sd = "0";
	private String FOGEST_xv1_rot_bias = "0";
	private String FOGEST_xv2_rot_bias = "0";
	private String FOGEST_xv3_rot_bias = "0";
	private String ACCEST_xv1_acc_bias = "0";
	private String ACCEST_xv2_acc_bias = "0";
	private String ACCEST_xv3_acc_bias = "0";
	private String LOGEST_log_misalignment = "0";
	private String UTCIN_utc_time = "0";
	private String GPSIN_gps_latitude = "0";
	private String GPSIN_gps_longitude = "0";
	private String GPSIN_gps_altitude = "0";
	private String GPSIN_gps_data_validity_time = "0";
	private String GPSIN_gps_quality = "0";
	private String GP2IN_gps_latitude = "0";
	private String GP2IN_gps_longitude = "0";
	private String GP2IN_gps_altitude = "0";
	private String GP2IN_gps_data_validity_time = "0";
	private String GP2IN_gps_quality = "0";
	private String GPMIN_gps_latitude = "0";
	private String GPMIN_gps_longitude = "0";
	private String GPMIN_gps_altitude = "0";
	private String GPMIN_gps_data_validity_time = "0";
	private String GPMIN_gps_quality = "0";
	private String DEPIN_depth = "0";
	private String DEPIN_depth_data_validity_time = "0";
	private String USBIN_usbl_latitude = "0";
	private String USBIN_usbl_longitude = "0";
	private String USBIN_usbl_altitude = "0";
	private String USBIN_usbl_delay = "0";
	private String USBIN_usbl_data_validity_time = "0";
	private String LBLIN_lbl_latitude = "0";
	private String LBLIN_lbl_longitude = "0";
	private String LBLIN_lbl_altitude = "0";
	private String LBLIN_lbl_id = "0";
	private String LBLIN_lbl_range = "0";
	private String LBLIN_lbl_data_validity_time = "0";
	private String LOGDVL_dvl_sound_speed = "0";
	private String LOGDVL_sound_speed = "0";
	private String LOGDVL_dvl_range_to_bottom = "0";
	private String LOGWAT_dvl_wt_speed_xv1 = "0";
	private String LOGWAT_dvl_wt_speed_xv2 = "0";
	private String LOGWAT_dvl_wt_speed_xv3 = "0";
	private String LOGWAT_current_north_speed = "0";
	private String LOGWAT_current_east_speed = "0";
	private String LOGWAT_current_north_speed_sd = "0";
	private String LOGWAT_current_east_speed_sd = "0";
	private String LOGWAT_wt_data_validity_time = "0";
	private String LOGIN_dvl_bt_speed_xv1 = "0";
	private String LOGIN_dvl_bt_speed_xv2 = "0";
	private String LOGIN_dvl_bt_speed_xv3 = "0";
	private String LOGIN_log_misalignment = "0";
	private String LOGIN_dvl_bt_data_validity_time = "0";
	private String DRECK_dre_latitude = "0";
	private String DRECK_dre_longitude = "0";
	private String DRECK_dre_altitude = "0";
	private String DRECK_dre_heading_log_misalignment = "0";
	/**
	 * Holds the text that passed is_ns_fpt6, from whichever of DDRECK or ODRECK came last.
	 */
	private String DRECK_dre_scale_factor = "0";
	private String DRECK_dre_pitch_log_misalignment = "0";
	private String CALCHK_travelled_distance = "0";
	private String CALCHK_vertical_error = "0";
	private String CALCHK_horizontal_error = "0";
	private String LMNIN_loch_speed = "0";
	private String LMNIN_current_north_speed = "0";
	private String LMNIN_current_east_speed = "0";
	private String LMNIN_current_north_speed_sd = "0";
	private String LMNIN_current_east_speed_sd = "0";
	private String LMNIN_loch_data_validity_time = "0";
	private String ODOIN_dmi_speed = "0";
	private String ODOIN_dmi_data_validity_time = "0";
	private String DSTTRV_cdat_dsttrv = "0";
	/**
	 * Algorithm status words are held as text and sent without numeric conversion.
	 */
	private String ALGSTS_algo_status_1 = "0";
	private String ALGSTS_algo_status_2 = "0";
	private String ALGSTS_algo_status_3 = "0";
	private String ALGSTX_algo_status_4 = "0";
	private String ALGSTX_algo_status_5 = "0";
	private String ALGSTX_algo_status_6 = "0";
	private String STATUS_system_status_1 = "0";
	private String STATUS_system_status_2 = "0";
	/**
	 * Sent as id 602 only in the HEHDT publication. It changes only when a STATUS frame's
	 * params[4] passes is_hexa8.
	 */
	private String STATUS_system_status_3 = "0";
	private String HT_STS_cdat_ht_sts = "0";
	private String SORSTS_sensor_status_1 = "0";
	private String SORSTS_sensor_status_2 = "0";
	private String ANGLIN_turret_heading = "0";
	private String ANGLIN_turret_roll = "0";
	private String ANGLIN_turret_pitch = "0";
	private String ANGLIN_turret_data_validity_time = "0";
	private String PTGATT_pointing_angle_heading = "0";
	private String PTGATT_pointing_angle_roll = "0";
	private String PTGATT_pointing_angle_pitch = "0";
	private String STDPTG_pointing_angle_heading_sd = "0";
	private String STDPTG_pointing_angle_roll_sd = "0";
	private String STDPTG_pointing_angle_pitch_sd = "0";
}
