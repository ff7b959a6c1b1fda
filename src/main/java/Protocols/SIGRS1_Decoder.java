/*
 * Decodes comma-separated text sentences of five kinds, checks each against an NMEA checksum and a
 * fixed field layout, and feeds the values to an Encoder. Every valid sentence except $PCATT only
 * updates string fields cached in the instance. A valid $PCATT first refreshes heading, roll and
 * pitch, then pushes the whole cache from all five sentence kinds to the encoder and raises
 * VelnoDexFrame.FrameReady. So each emitted record mixes the newest values of each sentence kind,
 * and a field shared by two kinds (Latitude from $PCREP or $PCNV1, for instance) carries whichever
 * arrived last. Every sentence, valid or not, is also added as text to the interpreted-frame list,
 * with an error suffix when rejected.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

import RegExp.RegExp_2;

/** SIGRS1_Decoder : interpretation of the SIGRS1 NMEA sentences ($PCATT, $PCREP, $PCNV1, $PCNV2, $PCNV3) */
public class SIGRS1_Decoder extends Decoder
{
    /**
     * Receives the cached values on each valid $PCATT. It is called directly there, so the
     * constructor argument must not be null while curve plotting stays on.
     */
    private Encoder Encod = null;
    
	/**
	 * Keeps the encoder, switches curve plotting on so that valid sentences update the cache and
	 * the encoder, and registers a one-byte start block with a block length of zero in the base
	 * decoder.
	 */
	public SIGRS1_Decoder(Encoder _Encod)
	{
                Encod = _Encod;
                SetCurvePlotImplementation(true);
            
		// Begin Block reference
		int Start_Blk_Length = 1;
		byte[] Start_Blk = new byte[Start_Blk_Length];
		// 0x24 is the ASCII '$' that begins every header tested in InterpretFrame.
		Start_Blk[0] = (byte) 0x24;
		int Length_Blk = 0;
		DecodeInit(1,Length_Blk, Start_Blk, Start_Blk_Length );
	}

	/** GetFileHeading : to define the header written in the created file */
	@Override
	public String GetFileHeading ()
	{
		// The heading is a single space, so no column names are written for this decoder's output.
		String sFileHeading = " ";
		return sFileHeading;
	}

	/** InterpretFrame : creates the final frame to be written in the decoded file */	
	@Override
	public int InterpretFrame (byte[] Decoded_Frame, int Lenght)
	{
                // Drops the final two bytes of the frame as the line terminator, so Lenght must be
                // at least 2. Everything before them stays in the text, including the '*' and the
                // checksum digits, and that text is what every log entry below shows.
                String sFrame_no_crlf = new String(Decoded_Frame,0,Lenght-2);
                // Turning '*' into ',' makes the checksum its own last item, which is why each
                // expected count below includes it. For example, "$PCATT,01,h,r,p*CS" splits into
                // six items: header, version, heading, roll, pitch and checksum.
                String[] params = sFrame_no_crlf.replace("*",",").split(",");
//------------------------------------------------------------------------------
// Verify Checksum
//------------------------------------------------------------------------------
                if (!NmeaChkMatches(sFrame_no_crlf))
                {
                    // The checksum is tested before the header, so a corrupted sentence of any
                    // kind is logged with this suffix, returns -1 and never touches the cache.
                    InterpretedFrame_AddToList(sFrame_no_crlf+" NMEA checksum error");
                    return -1;
                }
//------------------------------------------------------------------------------
// Decoding $PCATT
//------------------------------------------------------------------------------
                if (params[0].contentEquals("$PCATT"))
                {
                    // The checks below run in order and the first failure decides the suffix; a
                    // rejected sentence returns -1 before anything is stored. Six items are needed
                    // here, and the version must be exactly "01".
                    if (params.length != 6)
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Format error");
                        return -1;
                    }
                    else if (!params[1].contentEquals("01"))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Version error");
                        return -1;
                    }
                    else if (!RegExp_2.is_ns_f3pt4(params[2]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Heading format error");
                        return -1;
                    }
                    else if (!RegExp_2.is_s_f3pt4(params[3]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Roll format error");
                        return -1;
                    }
                    else if (!RegExp_2.is_s_f2pt4(params[4]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Pitch format error");
                        return -1;
                    }
                    else
                    {
                        // With curve plotting off, a valid sentence is only logged, and neither
                        // the cache nor the encoder changes.
                        if (GetCurvePlotImplementation())
                        {
                            // Heading is also written by $PCNV1, and Roll and Pitch by $PCNV2.
                            // Assigning them here, just before encoding, makes the attitude sent
                            // to the encoder the one from this $PCATT.
                            Heading = params[2];
                            Roll = params[3];
                            Pitch = params[4];
                            // Insert Attitude data into the encoder
                            Encod.setValue(103,new Double(Heading).floatValue(),1);
                            Encod.setValue(104,new Double(Roll).floatValue(),1);
                            // Only pitch is sign-inverted before encoding; heading and roll pass
                            // unchanged.
                            Encod.setValue(105,-new Double(Pitch).floatValue(),1);
                            // Insert Position data into the encoder
                            Encod.setValue(124,new Double(Latitude).floatValue(),1);
                            // Position and horizontal speed hold whichever of $PCREP or $PCNV1 was
                            // valid last.
                            Encod.setValue(125,new Double(Longitude).floatValue(),1);
                            Encod.setValue(126,new Double(Altitude).floatValue(),11);
                            Encod.setValue(146,new Double(HorizontalSpeed).floatValue(),21);
                            // Insert $PCREP data into the encoder
                            Encod.setValue(1032,REP_StatusOptimalNav,1000);
                            Encod.setValue(776,REP_UpdateCmdAns,1000);
                            Encod.setValue(777,REP_ModeCmdAns,1000);
                            // Insert $PCNV1 data into the encoder
                            Encod.setValue(1031,NV1_StatusSensorList,1000);
                            Encod.setValue(1024,NV1_StatusActiveMode,1000);
                            Encod.setValue(1022,NV1_StatusFailureReport,1000);
                            // System time goes to the encoder as its cached text, without numeric
                            // conversion.
                            Encod.setValue(101,NV1_SystemTime,31);
                            Encod.setValue(265,new Double(NV1_DistanceTravelled).floatValue(),11);
                            Encod.setValue(126,new Double(Altitude).floatValue(),11);
                            Encod.setValue(107,new Double(NV1_HeadingSD).floatValue(),1);
                            Encod.setValue(129,new Double(NV1_PositionSD).floatValue(),11);
                            Encod.setValue(769,new Double(NV1_GPSSatNb).floatValue(),1000);
                            Encod.setValue(770,new Double(NV1_GPSHdop).floatValue(),1000);
                            // Insert $PCNV2 data into the encoder (remaining align time in minutes -> seconds)
                            Encod.setValue(768,new Double(NV2_ElapsedTime).floatValue(),31);
                            // Example: a remaining alignment time of "05" gives 5 × 60 = 300.
                            Encod.setValue(334,new Double(NV2_RemainAlignTime).floatValue()*60.0,31);
                            // The three CDI values keep the last non-empty text from $PCNV2, or
                            // "0" if none has come yet, because an empty field there leaves the
                            // cache unchanged.
                            Encod.setValue(773,NV2_AnsToCdiCmd,1000);
                            Encod.setValue(774,NV2_CdiCmd,1000);
                            Encod.setValue(775,NV2_CdiData,1000);
                            Encod.setValue(129,new Double(NV2_LatitudeSD).floatValue(),11);
                            Encod.setValue(130,new Double(NV2_LongitudeSD).floatValue(),11);
                            Encod.setValue(131,new Double(NV2_AltitudeSD).floatValue(),11);
                            // Insert $PCNV3 data into the encoder (UTC time in seconds of day)
                            double UtcTime_h = new Double(NV3_UtcHours).floatValue()*3600.0F;
                            double UtcTime_m = new Double(NV3_UtcMinutes).floatValue()*60.0F;
                            double UtcTime_s = new Double(NV3_UtcSeconds).floatValue();
                            UtcTime = UtcTime_h + UtcTime_m + UtcTime_s;
                            Encod.setValue(100,UtcTime,31);
                            // GPS position, altitude, validity and mode likewise hold the last
                            // non-empty $PCNV3 values, or "0" if none has arrived.
                            Encod.setValue(162,new Double(NV3_GpsLatitude).floatValue(),1);
                            Encod.setValue(163,new Double(NV3_GpsLongitude).floatValue(),1);
                            Encod.setValue(164,new Double(NV3_GpsAltitude).floatValue(),11);
                            Encod.setValue(771,NV3_GpsValidity,1000);
                            Encod.setValue(772,NV3_GpsMode,1000);
                            // Allow file creation
                            VelnoDexFrame.FrameReady = true;
                        }
                        // Logged after the encoder update, and also when curve plotting is off;
                        // the method then returns 0.
                        InterpretedFrame_AddToList(sFrame_no_crlf);
                    }
                }
//------------------------------------------------------------------------------
// Decoding $PCREP
//------------------------------------------------------------------------------ 
                else if (params[0].contentEquals("$PCREP"))
                {
                    // Ten items: header, version, optimal-nav status, update and mode command
                    // answers, latitude, longitude, altitude, horizontal speed and checksum. Index
                    // 9 is the checksum and is not read here.
                    if (params.length != 10)
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Format error");
                        return -1;
                    }
                    else if (!params[1].contentEquals("04"))
                    {
                        // contentEquals compares the whole text, so only "04" passes; "4" or "004"
                        // is reported as a version error.
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Version error");
                        return -1;
                    }
                    else if (!RegExp_2.is_hexa4(params[2]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Optimal Nav.Status error");
                        return -1;
                    }
                    else if (!params[3].isEmpty() && !RegExp_2.is_d2(params[3]))
                    {
                        // The update and mode command answers may be empty. An empty one passes
                        // this check and is then stored as an empty string, replacing the earlier
                        // answer.
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Update Cmd Answer error");
                        return -1;
                    }
                    else if (!params[4].isEmpty() && !RegExp_2.is_d2(params[4]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Mode Cmd Answer error");
                        return -1;
                    }
                    else if (!RegExp_2.is_s_f2pt7(params[5]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Latitude error");
                        return -1;
                    }
                    else if (!RegExp_2.is_s_f3pt7(params[6]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Longitude error");
                        return -1;
                    }
                    else if (!RegExp_2.is_s_f4pt2(params[7]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Altitude error");
                        return -1;
                    }
                    else if (!RegExp_2.is_s_f2pt2(params[8]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Horizontal speed error");
                        return -1;
                    }
                    else
                    {
                        if (GetCurvePlotImplementation())
                        {
                            // Every field of a valid $PCREP is stored unconditionally, overwriting
                            // position and speed that a $PCNV1 may have set.
                            REP_StatusOptimalNav = params[2];
                            REP_UpdateCmdAns = params[3];
                            REP_ModeCmdAns = params[4];
                            Latitude = params[5];
                            Longitude = params[6];
                            Altitude = params[7];
                            HorizontalSpeed = params[8];
                        }
                        InterpretedFrame_AddToList(sFrame_no_crlf);
                    }
                }
//------------------------------------------------------------------------------
// Decoding $PCNV1
//------------------------------------------------------------------------------
                else if (params[0].contentEquals("$PCNV1"))
                {
                    // Eighteen items, with the checksum at index 17. Index 3 must be the literal
                    // "S"; it is checked but never stored.
                    if (params.length != 18)
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Format error");
                        return -1;
                    }
                    else if (!params[1].contentEquals("04"))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Version error");
                        return -1;
                    }
                    else if (!RegExp_2.is_hexa4(params[2]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Sensor list error");
                        return -1;
                    }
                    else if (!params[3].contentEquals("S"))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Time type error");
                        return -1;
                    }
                    else if (!RegExp_2.is_d9(params[4]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" System time error");
                        return -1;
                    }
                    else if (!RegExp_2.is_hexa4(params[5]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Active mode error");
                        return -1;
                    }
                    else if (!RegExp_2.is_hexa4(params[6]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Failure report error");
                        return -1;
                    }
                    else if (!RegExp_2.is_s_f2pt7(params[7]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Latitude error");
                        return -1;
                    }
                    else if (!RegExp_2.is_s_f3pt7(params[8]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Longitude error");
                        return -1;
                    }
                    else if (!RegExp_2.is_s_f4pt2(params[9]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Altitude error");
                        return -1;
                    }
                    else if (!RegExp_2.is_ns_f3pt4(params[10]))
                    {
                        // Heading here uses the same format rule as the $PCATT heading.
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Heading error");
                        return -1;
                    }
                    else if (!RegExp_2.is_s_f2pt2(params[11]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Horizontal speed error");
                        return -1;
                    }
                    else if (!RegExp_2.is_ns_f7pt2(params[12]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Distance travelled error");
                        return -1;
                    }
                    else if (!RegExp_2.is_ns_f2pt3(params[13]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Heading SD error");
                        return -1;
                    }
                    else if (!RegExp_2.is_ns_f2pt2(params[14]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Position SD error");
                        return -1;
                    }
                    else if (!RegExp_2.is_d2(params[15]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" GPS Sat.Nb error");
                        return -1;
                    }
                    else if (!RegExp_2.is_ns_f2pt1(params[16]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" GPS Hdop error");
                        return -1;
                    }
                    else
                    {
                        if (GetCurvePlotImplementation())
                        {
                            // Every $PCNV1 field is mandatory, so a valid sentence replaces all of
                            // its cached values, including heading, position and speed shared with
                            // other kinds.
                            NV1_StatusSensorList = params[2];
                            NV1_SystemTime = params[4];
                            NV1_StatusActiveMode = params[5];
                            NV1_StatusFailureReport = params[6];
                            Latitude = params[7];
                            Longitude = params[8];
                            Altitude = params[9];
                            Heading = params[10];
                            HorizontalSpeed = params[11];
                            NV1_DistanceTravelled = params[12];
                            NV1_HeadingSD = params[13];
                            NV1_PositionSD = params[14];
                            NV1_GPSSatNb = params[15];
                            NV1_GPSHdop = params[16];
                        }
                        InterpretedFrame_AddToList(sFrame_no_crlf);
                    }
                }
//------------------------------------------------------------------------------
// Decoding $PCNV2
//------------------------------------------------------------------------------
                else if (params[0].contentEquals("$PCNV2"))
                {
                    // Thirteen items, with the checksum at index 12, and the version must be
                    // exactly "02".
                    if (params.length != 13)
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Format error");
                        return -1;
                    }
                    else if (!params[1].contentEquals("02"))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Version error");
                        return -1;
                    }
                    else if (!RegExp_2.is_d6(params[2]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Elapsed time error");
                        return -1;
                    }
                    else if (!RegExp_2.is_d2(params[3]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Remaining Align.time error");
                        return -1;
                    }
                    else if (!params[4].isEmpty() && !RegExp_2.is_d2(params[4]))
                    {
                        // The three CDI fields may be empty; when present, each must match its own
                        // digit-count rule.
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Answer to CDI Cmd error");
                        return -1;
                    }
                    else if (!params[5].isEmpty() && !RegExp_2.is_d4(params[5]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" CDI Cmd error");
                        return -1;
                    }
                    else if (!params[6].isEmpty() && !RegExp_2.is_d16(params[6]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" CDI Data error");
                        return -1;
                    }
                    else if (!RegExp_2.is_s_f3pt4(params[7]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Roll error");
                        return -1;
                    }
                    else if (!RegExp_2.is_s_f2pt4(params[8]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Pitch error");
                        return -1;
                    }
                    else if (!RegExp_2.is_ns_f2pt2(params[9]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Latitude cov. error");
                        return -1;
                    }
                    else if (!RegExp_2.is_ns_f2pt2(params[10]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Longitude cov. error");
                        return -1;
                    }
                    else if (!RegExp_2.is_ns_f2pt2(params[11]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Altitude cov. error");
                        return -1;
                    }
                    else
                    {
                        if (GetCurvePlotImplementation())
                        {
                            // Elapsed and remaining times are cached as text; conversion,
                            // including minutes to seconds, happens only when $PCATT encodes them.
                            NV2_ElapsedTime = params[2];
                            NV2_RemainAlignTime = params[3];
                            // Unlike $PCREP, an empty field here means no change, so the cached
                            // value from an earlier $PCNV2 stays in place.
                            if (!params[4].isEmpty()) NV2_AnsToCdiCmd = params[4];
                            if (!params[5].isEmpty()) NV2_CdiCmd = params[5];
                            if (!params[6].isEmpty()) NV2_CdiData = params[6];
                            Roll = params[7];
                            Pitch = params[8];
                            // The three standard deviations are cached separately from the $PCNV1
                            // position value and are all sent on the next $PCATT.
                            NV2_LatitudeSD = params[9];
                            NV2_LongitudeSD = params[10];
                            NV2_AltitudeSD = params[11];
                        }
                        InterpretedFrame_AddToList(sFrame_no_crlf);
                    }
                }
//------------------------------------------------------------------------------
// Decoding $PCNV3
//------------------------------------------------------------------------------
                else if (params[0].contentEquals("$PCNV3"))
                {
                    // Fifteen items, with the checksum at index 14. The three reserved fields
                    // after the version are only format-checked and then discarded.
                    if (params.length != 15)
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Format error");
                        return -1;
                    }
                    else if (!params[1].contentEquals("01"))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Version error");
                        return -1;
                    }
                    else if (!RegExp_2.is_d4(params[2]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Reserved 1 error");
                        return -1;
                    }
                    else if (!RegExp_2.is_d2(params[3]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Reserved 2 error");
                        return -1;
                    }
                    else if (!RegExp_2.is_d2(params[4]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Reserved 3 error");
                        return -1;
                    }
                    else if (!RegExp_2.is_d2(params[5]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" UTC Hours error");
                        return -1;
                    }
                    else if (!RegExp_2.is_d2(params[6]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" UTC Minutes error");
                        return -1;
                    }
                    else if (!RegExp_2.is_d2(params[7]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" UTC Seconds error");
                        return -1;
                    }
                    else if (!params[8].contentEquals("0"))
                    {
                        // Reserved field 4 must be exactly "0"; any other text, even "00", is
                        // rejected.
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Reserved 4 error");
                        return -1;
                    }
                    else if (!params[9].isEmpty() && !RegExp_2.is_s_f2pt7(params[9]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Gps Latitude error");
                        return -1;
                    }
                    else if (!params[10].isEmpty() && !RegExp_2.is_s_f3pt7(params[10]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Gps Longitude error");
                        return -1;
                    }
                    else if (!params[11].isEmpty() && !RegExp_2.is_s_f4pt2(params[11]))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Gps Altitude error");
                        return -1;
                    }
                    else if (!params[12].isEmpty() && !(params[12].contentEquals("0") || params[12].contentEquals("1") || params[12].contentEquals("3")))
                    {
                        // Validity accepts only "0", "1" or "3", and mode only "01" or "03", each
                        // compared as whole text. Either may be empty.
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Gps Validity error");
                        return -1;
                    }
                    else if (!params[13].isEmpty() && !(params[13].contentEquals("01") || params[13].contentEquals("03")))
                    {
                        InterpretedFrame_AddToList(sFrame_no_crlf+" Gps Mode error");
                        return -1;
                    }
                    else
                    {
                        if (GetCurvePlotImplementation())
                        {
                            // The UTC parts are mandatory and always replaced. The GPS fields
                            // below keep their previous values when empty, so a position survives
                            // sentences that omit it.
                            NV3_UtcHours = params[5];
                            NV3_UtcMinutes = params[6];
                            NV3_UtcSeconds = params[7];
                            if (!params[9].isEmpty()) NV3_GpsLatitude = params[9];
                            if (!params[10].isEmpty()) NV3_GpsLongitude = params[10];
                            if (!params[11].isEmpty()) NV3_GpsAltitude = params[11];
                            if (!params[12].isEmpty()) NV3_GpsValidity = params[12];
                            if (!params[13].isEmpty()) NV3_GpsMode = params[13];
                        }
                        InterpretedFrame_AddToList(sFrame_no_crlf);
                    }
                }
//------------------------------------------------------------------------------
// Failure
//------------------------------------------------------------------------------
                else
                {
                    // Any other header is logged with this suffix and rejected, even when its
                    // checksum is valid.
                    InterpretedFrame_AddToList(sFrame_no_crlf+" Header error");
                    return -1;
                }
		// Zero means the sentence was accepted, whether or not it changed the cache or triggered
		// an encoder update.
		return 0;
	}

//------------------------------------------------------------------------------
// Declarations
//------------------------------------------------------------------------------
        private double UtcTime = 0.0;
        
        /**
         * These cached values start as "0" so that new Double parses succeed and zero is encoded
         * for any sentence kind not yet received. Unprefixed fields are written by more than one
         * sentence kind, and the last valid writer wins.
         */
        private String  Heading = "0";
        private String  Roll = "0";
        private String  Pitch = "0";
        private String  Latitude = "0";
        private String  Longitude = "0";
        private String  Altitude = "0";
        private String  HorizontalSpeed = "0";
        /**
         * The REP_, NV1_, NV2_ and NV3_ prefixes group fields by the single sentence kind that
         * fills them.
         */
        private String  REP_StatusOptimalNav = "0";
        private String  REP_UpdateCmdAns = "0";
        private String  REP_ModeCmdAns = "0";
        private String  NV1_StatusSensorList = "0";
        private String  NV1_SystemTime = "0";
        private String  NV1_StatusActiveMode = "0";
        private String  NV1_StatusFailureReport = "0";
        private String  NV1_DistanceTravelled = "0";
        private String  NV1_HeadingSD = "0";
        private String  NV1_PositionSD = "0";
        private String  NV1_GPSSatNb = "0";
        private String  NV1_GPSHdop = "0";
        private String  NV2_ElapsedTime = "0";
        private String  NV2_RemainAlignTime = "0";
        private String  NV2_AnsToCdiCmd = "0";
        private String  NV2_CdiCmd = "0";
        private String  NV2_CdiData = "0";
        private String  NV2_LatitudeSD = "0";
        private String  NV2_LongitudeSD = "0";
        private String  NV2_AltitudeSD = "0";
        private String  NV3_UtcHours = "0";
        private String  NV3_UtcMinutes = "0";
        private String  NV3_UtcSeconds = "0";
        private String  NV3_GpsLatitude = "0";
        private String  NV3_GpsLongitude = "0";
        private String  NV3_GpsAltitude = "0";
        private String  NV3_GpsValidity = "0";
        private String  NV3_GpsMode = "0";
}
