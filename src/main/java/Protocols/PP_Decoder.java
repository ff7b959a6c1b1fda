/*
 * Decodes post-processing telegrams that arrive through a FIFO and turns each block that passes
 * its checksum into one tab-separated text line, led by the block ident and version. Bytes go from
 * InterpretFrame into the FIFO and come back out as a telegram. ProcessDetectedTelegram then
 * checks the trailing byte-sum checksum and dispatches on byte 2 (ident) and byte 3 (version).
 * Most blocks are decoded at once, and their line is appended through InterpretedFrame_AddToList.
 * IMU2 blocks are held in ImuBlk_ItemList until a KEY block with the same key id XORs their sensor
 * bytes and lets them be printed. ReInitialize_SpecificParameters empties that buffer and its
 * counters, and GetFileHeading gives column titles laid out like the decoded lines.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.DecoderFIFO;
import VelnoDex.Encoder;

import java.util.ArrayList;

/**
 * Supplies only block layouts, the IMU2/KEY pairing and the heading. All byte reading goes through
 * the Convert_* helpers it calls, and all text formatting through the Interpret* helpers,
 * InterpretedFrame and Info, none of which are declared in this class body.
 */
public class PP_Decoder extends Decoder
{
	/**
	 * Sets up plotting, the frame limit, the FIFO and the start pattern before any telegram is
	 * handled. FIFO is first assigned here, so InterpretFrame depends on this constructor having
	 * run.
	 */
	public PP_Decoder(Encoder Encod)
	{
		SetCurvePlotImplementation(false);  // No curve plot implemented
		// The same 24000 limit that caps ImuBlk_ItemList is passed as the maximum frame count.
		SetMaximumFramesNumber(MAXNB_FRAMES_IMU);
		
		FIFO = new DecoderFIFO(6500);
		byte[] Start = new byte[1] ;
        // HEADER_BYTE is 0x24, which fits in a signed byte, so the masked constant expression can
        // be stored in the byte array without a cast.
        Start[0]= HEADER_BYTE & 0xFF; // $
		// DecodeInit receives the one-byte start pattern built above, with its length given as 1.
		DecodeInit(0, 0, Start, 1, 1, 0x00, 0x01);
	}
	
	/**
	 * Clears the buffered IMU2 blocks and the decode counters. After a re-initialisation, a KEY
	 * block can therefore only decode IMU2 blocks received after it, and the printed counts start
	 * again from zero.
	 */
	public void ReInitialize_SpecificParameters()
	{
		ImuBlk_ItemList.clear();
		Nb_ImuBlk_Decoded           = 0;
		Nb_ImuBlk_Decoded_mem       = 0;
		// Every KEY pass sets Usefull_KeyId back to 1 before walking the buffer, so this reset
		// only matters until the first KEY block arrives.
		Usefull_KeyId               = 0;
	}

	/**
	 * Puts a tab separator on Info before anything else. The LBL and CNF branches of
	 * ProcessDetectedTelegram read Info.GetSeparator() or append text directly, so the heading and
	 * the data lines rely on this same separator being set.
	 */
	public String GetFileHeading()
	{
		String sep = "\t";
		Info.SetSeparator(sep);
		
		String heading = " ";
		// Only flow type 1 gets a heading. Any other flow type returns a single space, so a caller
		// writing it to a file gets no column titles.
		if(Info.GetFlowType()==1)
		{
			// The first row explains the layout. Each following row starts with \r and a label,
			// then the block ident and version, then the field names in the order
			// ProcessDetectedTelegram appends them. A data line can therefore be matched to its
			// row by its first two numbers.
			heading = "\rPOSTPROCCESSING decoder\r  "+sep+"Block ID"+sep+"Block Version"+sep+"and fields by reception order"+sep;
			// The two NAV rows differ only in version, because both accepted NAV versions are
			// decoded with one layout. The GPS1, GPS2 and GPSM rows share one version and one
			// column list for the same reason.
			heading = heading + 
			 "\rIMU2 datas :" + sep + Integer.toString(IMU2_BLOCK_IDENT)+sep+Integer.toString(IMU2_BLOCK_VERSION)+sep+"Time(s)"+sep+"Counter[0-5999]"+sep+"KeyId[0-255]"+sep+"Fog1(rad)"+sep+"Fog2(rad)"+sep+"Fog3(rad)"+sep+
			 "Acc1(m/s)"+sep+"Acc2(m/s)"+sep+"Acc3(m/s)"+sep+"SensorStatus(Hexa)"+
			 "\rKEY datas :" + sep + Integer.toString(KEY_BLOCK_IDENT)+sep+Integer.toString(KEY_BLOCK_VERSION)+sep+"Index"+sep+"Fog1Key"+sep+"Fog2Key"+sep+"Fog3Key"+sep+
			 "Acc1Key"+sep+"Acc2Key"+sep+"Acc3Key"+
			 "\rNAV datas :" + sep + Integer.toString(NAV_BLOCK_IDENT)+sep+Integer.toString(NAV_BLOCK_VERSION20)+sep+"Time(s)"+sep+"AlgSta1"+sep+"AlgSta2"+sep+"AlgSta3"+sep+
			 "Heading(rad)"+sep+"Roll(rad)"+sep+"Pitch(rad)"+sep+"Latitude(rad)"+sep+"Longitude(rad)"+sep+"Altitude(m)"+sep+
			 "NorthSpeed(m/s)"+sep+"EastSpeed(m/s)"+sep+"VerticalSpeed(m/s))"+sep+"Heave(m)"+sep+"Surge(m)"+sep+"Sway(m)"+
			 "\rNAV datas :" + sep + Integer.toString(NAV_BLOCK_IDENT)+sep+Integer.toString(NAV_BLOCK_VERSION21)+sep+"Time(s)"+sep+"AlgSta1"+sep+"AlgSta2"+sep+"AlgSta3"+sep+
			 "Heading(rad)"+sep+"Roll(rad)"+sep+"Pitch(rad)"+sep+"Latitude(rad)"+sep+"Longitude(rad)"+sep+"Altitude(m)"+sep+
			 "NorthSpeed(m/s)"+sep+"EastSpeed(m/s)"+sep+"VerticalSpeed(m/s))"+sep+"Heave(m)"+sep+"Surge(m)"+sep+"Sway(m)"+
			 "\rGPS1 datas :" + sep + Integer.toString(GPS1_BLOCK_IDENT)+sep+Integer.toString(GPS_BLOCK_VERSION)+sep+"Time(s)"+sep+"Quality"+sep+
			 "Latitude(rad)"+sep+"Longitude(rad)"+sep+"Altitude(m)"+sep+"NorthSdtDev(m)"+sep+"EastStdDev(m)"+sep+"AltitudeStdDev(m)"+sep+"RejectionMode"+sep+"LatLongCov(m2)"+sep+"Latency(s)"+sep+"GeoidalSep(m)"+
		     "\rGPS2 datas :" + sep + Integer.toString(GPS2_BLOCK_IDENT)+sep+ Integer.toString(GPS_BLOCK_VERSION)+sep+"Time(s)"+sep+"Quality"+sep+
			 "Latitude(rad)"+sep+"Longitude(rad)"+sep+"Altitude(m)"+sep+"NorthSdtDev(m)"+sep+"EastStdDev(m)"+sep+"AltitudeStdDev(m)"+sep+"RejectionMode"+sep+"LatLongCov(m2)"+sep+"Latency(s)"+sep+"GeoidalSep(m)"+
		     "\rGPSM datas :" + sep + Integer.toString(GPSM_BLOCK_IDENT)+sep+Integer.toString(GPS_BLOCK_VERSION)+sep+"Time(s)"+sep+"Quality"+sep+
		     "Latitude(rad)"+sep+"Longitude(rad)"+sep+"Altitude(m)"+sep+"NorthSdtDev(m)"+sep+"EastStdDev(m)"+sep+"AltitudeStdDev(m)"+sep+"RejectionMode"+sep+"LatLongCov(m2)"+sep+"Latency(s)"+sep+"GeoidalSep(m)"+
		     "\rLBL datas :"  + sep + Integer.toString(LBL_BLOCK_IDENT)+sep+Integer.toString(LBL_BLOCK_VERSION)+sep+"Time(s)"+sep+"TpCode"+sep+"Latitude(rad)"+sep+"Longitude(rad)"+
		     sep+"Altitude(m)"+sep+"Range(m)"+sep+"Latency(s)"+sep+"RangeStd(m)"+sep+"RejectionMode"+
		     "\rDMI datas :" + sep + Integer.toString(DMI_BLOCK_IDENT)+sep+Integer.toString(DMI_BLOCK_VERSION)+sep+"Time(s)"+sep+"PulseCount"+sep+"SamplingTime(s)"+
		     "\rTEM datas :" + sep+Integer.toString(TEM_BLOCK_IDENT)+sep+Integer.toString(TEM_BLOCK_VERSION)+sep+"Time(s)"+sep+"Fog1(°C)"+sep+"Fog2(°C)"+sep+"Fog3(°C)"+sep+
		     "Acc1(°C)"+sep+"Acc2(°C)"+sep+"Acc3(°C)"+sep+"Src(°C)"+sep+"Ana(°C)"+
		     "\rKAL datas :" + sep + Integer.toString(KAL_BLOCK_IDENT)+sep+Integer.toString(KAL_BLOCK_VERSION)+sep+"Time(s)"+sep+"HeadingStd(rad)"+sep+"RollStd(rad)"+sep+"Pitch(rad)"+sep+"LatiStd(m)"+sep+"LongiStd(m)"+
		     sep+"AltiStd(m)"+sep+"BiaisFogX(°/h)"+sep+"BiaisFogXStd(°/h)"+sep+"BiaisFogY(°/h)"+sep+"BiaisFogYStd(°/h)"+sep+
		     "BiaisFogZ(°/h)"+sep+"BiaisFogZStd(°/h)"+sep+"BiaisAccX(m/s2)"+sep+"BiaisAccXStd(m/s2)"+sep+"BiaisAccY(m/s2)"+sep+"BiaisAccYStd(m/s2)"+sep+
		     "BiaisAccZ(m/s2)"+sep+"BiaisAccZStd(m/s2)"+sep+
		     "\rPLATT datas :" + sep + Integer.toString(PLATT_BLOCK_IDENT)+sep+Integer.toString(PLATT_BLOCK_VERSION)+sep+"Time(s)"+sep+"Roll(rad)"+sep+"Pitch(rad)"+sep+"Drift(rad)"+sep+
		     "\rDOV datas :" + sep + Integer.toString(DOV_BLOCK_IDENT)+sep+Integer.toString(DOV_BLOCK_VERSION)+sep+"Time(s)"+sep+"Latitude(rad)"+sep+"Longitude(rad)"+sep+
		     "ChiVerticalDeflection(ArcSec)"+sep+"EtaVerticalDeflection(ArcSec)"+sep+"GravityAnomaly(mGal)"+sep+
		     "\rEVM datas :" + sep + Integer.toString(EVM_BLOCK_IDENT)+sep+Integer.toString(EVM_BLOCK_VERSION)+sep+"Time(s)"+sep+"Event ID"+sep+"Counter"+sep+
		     "\rUTC datas :" + sep + Integer.toString(UTC_BLOCK_IDENT)+sep+Integer.toString(UTC_BLOCK_VERSION)+sep+"Time(s)"+sep+"UTCTime(s)"+sep+"Day[1-31]"+sep+"Month[1-12]"+sep+"Year(>2008)"+sep+
		     "\rWT datas :" + sep  + Integer.toString(WT_BLOCK_IDENT)+sep+Integer.toString(WT_BLOCK_VERSION)+sep+"Time(s)"+sep+"SpeedX(m/s)"+sep+"SpeedY(m/s)"+sep+"SpeedZ(m/s)"+sep+"DvlSos(m/s)"+sep+"ExtSos(m/s)"+sep+"DvlAlti(m)"+sep+"StdX(m/s)"+sep+"StdY(m/s)"+sep+"StdZ(m/s)"+sep+"RejMode[0-3]"+sep+"Delay(s)"+sep+
		     "\rBT datas : "+ sep + Integer.toString(BT_BLOCK_IDENT)+sep+Integer.toString(BT_BLOCK_VERSION)+sep+"Time(s)"+sep+"SpeedX(m/s)"+sep+"SpeedY(m/s)"+sep+"SpeedZ(m/s)"+sep+"DvlSos(m/s)"+sep+"ExtSos(m/s)"+sep+"DvlAlti(m)"+sep+"StdX(m/s)"+sep+"StdY(m/s)"+sep+"StdZ(m/s)"+sep+"RejMode[0-3]"+sep+"Delay(s)"+sep+
		     "\rUSBL datas :" + sep  + Integer.toString(USBL_BLOCK_IDENT)+sep+Integer.toString(USBL_BLOCK_VERSION)+sep+"Time(s)"+sep+"BeaconID"+sep+"UsblMode[0-2]"+sep+"Latitude(rad)"+sep+"Longitude(rad)"+sep+"Delay(s)"+sep+"Altitude(m)"+sep+"NorthStd(m)"+sep+"EastStd(m)"+sep+"LatLongCov(m2)"+sep+"AltitudeStd(m)"+sep+"RejMode[0-3]"+
		     "\rLOGEM datas:" + sep  + Integer.toString(LOGEM_BLOCK_IDENT)+sep+Integer.toString(LOGEM_BLOCK_VERSION)+sep+"Time(s)"+sep+"EMLochID[1-2]"+sep+"Speed(m/s)"+sep+"SpeedStd(m/s)"+sep+"RejMode[0-3]"+sep+"Delay(s)"+sep+
		     "\rDEPTH datas :" + sep  + Integer.toString(DEPTH_BLOCK_IDENT)+sep+Integer.toString(DEPTH_BLOCK_VERSION)+sep+"Time(s)"+sep+"Depth(m)"+sep+"depthStd(m)"+sep+"RejMode[0-3]"+sep+"Delay(s)"+sep+"Pressure(dBar)"+sep+
		     "\rCNF datas :" + sep  + Integer.toString(CNF_BLOCK_IDENT)+sep+Integer.toString(CNF_BLOCK_VERSION)+sep+"Conf.ID"+sep+"The fields depend on the Conf.ID"+sep+
		     "\r\r";
		}
		return heading;
	}

	/**
	 * Pushes Lenght bytes from the decoder's Bytes_Frame buffer into the FIFO, pops one telegram
	 * and hands it to ProcessDetectedTelegram with the same length. It always returns 0, so
	 * callers see results only through the interpreted-frame list, and a failed checksum is not
	 * reported.
	 */
	public int InterpretFrame(byte[] Detected_Frame, int  Lenght)
	{
		byte[] PopTelegramList = new byte[1024];
		
		// Push the received bytes into the FIFO
		FIFO.FIFO_Push(Bytes_Frame,Lenght);

		// Read bytes in the FIFO
		PopTelegramList = FIFO.FIFO_Pop();
        // The length given here is the one pushed in. IsChecksumValid uses it to find the two
        // checksum bytes at the end of the telegram, so it must cover the whole telegram including
        // those bytes.
        ProcessDetectedTelegram(PopTelegramList, Lenght);	

		return 0;
	}

	
	// Process the telegram
	public int ProcessDetectedTelegram(byte [] Detected_Frame, int Length)
	{
	 // Every offset below is relative to BlocStart, which stays 0 here. Byte 1 is the length (it
	 // selects the CNF layout), byte 2 the block ident, byte 3 the version, and payload fields
	 // start at byte 4.
	 int BlocStart = 0;
	    
		// A telegram whose byte sum does not match its last two bytes is dropped. No line is
		// added, no state changes, and 0 is returned, the same value as on success.
		if(!IsChecksumValid(Detected_Frame,BlocStart,Length))  // Check the checksum
		  {return 0;}

		// IMU DATAS	
		if(Detected_Frame[BlocStart+2]==IMU2_BLOCK_IDENT)
		 {
		  // A version other than IMU2_BLOCK_VERSION (32) produces a message line. The block is not
		  // buffered, so no later KEY block can decode it.
		  if(Detected_Frame[BlocStart+3]!=IMU2_BLOCK_VERSION)
			 {InterpretedFrame = "IMU2 datas : Decoding not supported for the version " + Integer.toString(Detected_Frame[BlocStart+3]);}
			else         
			 {
		      // When 24000 blocks (MAXNB_FRAMES_IMU) are already waiting for a KEY, the incoming
		      // IMU2 block is not stored and the whole buffer is discarded. The overflow message
		      // becomes the line added at the end, and the next block starts a new buffer.
		      if(ImuBlk_ItemList.size()==MAXNB_FRAMES_IMU)
		       {
		    	InterpretedFrame = "More than " + Integer.toString(MAXNB_FRAMES_IMU) + " IMU data blocks before KEY block detection"; 
		    	ImuBlk_ItemList.clear();
		       }
		      else
		       {	  
		    	// The item is built from this frame. Its six Fog and Acc values are only set
		    	// later, in the KEY branch, from its cXorFields, so a buffered item has no usable
		    	// sensor values yet.
		    	ImuBlk_Item imublk_item = new ImuBlk_Item(Detected_Frame,BlocStart);
		    	ImuBlk_ItemList.add(imublk_item);	
		    	// Returning early skips the common line-adding step at the end, so a stored IMU2
		    	// block produces no output until a KEY block with its key id decodes it.
		    	return 0;
		       }
			 }
		 }
		 
		
		// KEY DATAS	
		else if(Detected_Frame[BlocStart+2]==KEY_BLOCK_IDENT)
		 {
		  // A KEY block with an unexpected version gives a message but decodes nothing. Its
		  // message is not added by the final step either, because that step skips the KEY ident.
		  if(Detected_Frame[BlocStart+3]!=KEY_BLOCK_VERSION)
			 {InterpretedFrame = "KEY___ : Decoding is not intended for the version " + Integer.toString(Detected_Frame[BlocStart+3]);}
			else
			 {  
			  int    KeyBlk_KeyId;
			  long   Fog1Rot_Key;
			  long   Fog2Rot_Key;
			  long   Fog3Rot_Key;
			  long   Acc1Speed_Key;
			  long   Acc2Speed_Key;
			  long   Acc3Speed_Key;
			  
			  int N;
			  
			  // KEY layout: a one-byte key id at 4, then six unsigned 4-byte keys at 5, 9, 13, 17,
			  // 21 and 25. The first three match the Fog channels and the last three the Acc
			  // channels, in the same order as the 24 bytes of cXorFields.
			  KeyBlk_KeyId           = Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+4,1);
			  Fog1Rot_Key            = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+5,1);
			  Fog2Rot_Key            = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+9,1);
			  Fog3Rot_Key            = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+13,1);
			  Acc1Speed_Key          = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+17,1);
			  Acc2Speed_Key          = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+21,1);
			  Acc3Speed_Key          = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+25,1);
			  
			  // The KEY block's own line (ident, version, key id and the six raw key values) is
			  // built and added first. It therefore appears in the output before the IMU2 lines it
			  // decodes.
			  InterpretedFrame    = InterpretIntegerAsInt(KEY_BLOCK_IDENT);
              InterpretedFrame   += InterpretIntegerAsInt(KEY_BLOCK_VERSION);
              InterpretedFrame   += InterpretIntegerAsInt(KeyBlk_KeyId);
              InterpretedFrame   += InterpretDouble(Fog1Rot_Key);
              InterpretedFrame   += InterpretDouble(Fog2Rot_Key);
              InterpretedFrame   += InterpretDouble(Fog3Rot_Key);
              InterpretedFrame   += InterpretDouble(Acc1Speed_Key);
              InterpretedFrame   += InterpretDouble(Acc2Speed_Key);
              InterpretedFrame   += InterpretDouble(Acc3Speed_Key);
              
              InterpretedFrame_AddToList(InterpretedFrame); // InterpretedFrame_AddToList
			  
              /**** IMU Datas decoding ***/
              Usefull_KeyId = 1;
              // Walks the whole buffer. Usefull_KeyId starts each pass at 1 and drops to 0 as soon
              // as one buffered block carries a different key id, and that flag picks which log
              // message is printed below.
              for(N=0;N<ImuBlk_ItemList.size();N++)
		       {
			    // ImuBlk_ItemList is a raw ArrayList, so each element comes back as Object and has
			    // to be cast to ImuBlk_Item.
			    Object o = ImuBlk_ItemList.get(N);
			    ImuBlk_Item BlkItem = (ImuBlk_Item) o;
			    
			    // Only blocks whose KeyId equals this KEY block's id are decoded. The others stay
			    // buffered, in order, for a later KEY block.
			    if(KeyBlk_KeyId == BlkItem.KeyId)
			     {
			      // Each key is applied byte by byte, lowest byte first. With Fog1Rot_Key =
			      // 0x11223344, bytes 0 to 3 of cXorFields are XORed with 0x44, 0x33, 0x22 and
			      // 0x11. XOR undoes itself, so applying the same key to one item twice would
			      // restore its first bytes; removing the item after decoding keeps that from
			      // happening.
			      BlkItem.cXorFields[0]    ^= (byte)(Fog1Rot_Key & 0x000000FF);
			      BlkItem.cXorFields[1]    ^= (byte)((Fog1Rot_Key>>8)  & 0x000000FF);
			      BlkItem.cXorFields[2]    ^= (byte)((Fog1Rot_Key>>16) & 0x000000FF);
			      BlkItem.cXorFields[3]    ^= (byte)((Fog1Rot_Key>>24) & 0x000000FF);
			      BlkItem.cXorFields[4]    ^= (byte)(Fog2Rot_Key & 0x000000FF);
			      BlkItem.cXorFields[5]    ^= (byte)((Fog2Rot_Key>>8)  & 0x000000FF);
			      BlkItem.cXorFields[6]    ^= (byte)((Fog2Rot_Key>>16) & 0x000000FF);
			      BlkItem.cXorFields[7]    ^= (byte)((Fog2Rot_Key>>24) & 0x000000FF);
			      BlkItem.cXorFields[8]    ^= (byte)(Fog3Rot_Key & 0x000000FF);
			      BlkItem.cXorFields[9]    ^= (byte)((Fog3Rot_Key>>8)  & 0x000000FF);
			      BlkItem.cXorFields[10]   ^= (byte)((Fog3Rot_Key>>16) & 0x000000FF);
			      BlkItem.cXorFields[11]   ^= (byte)((Fog3Rot_Key>>24) & 0x000000FF);
			      BlkItem.cXorFields[12]   ^= (byte)(Acc1Speed_Key & 0x000000FF);
			      BlkItem.cXorFields[13]   ^= (byte)((Acc1Speed_Key>>8)  & 0x000000FF);
			      BlkItem.cXorFields[14]   ^= (byte)((Acc1Speed_Key>>16) & 0x000000FF);
			      BlkItem.cXorFields[15]   ^= (byte)((Acc1Speed_Key>>24) & 0x000000FF);
			      BlkItem.cXorFields[16]   ^= (byte)(Acc2Speed_Key & 0x000000FF);
			      BlkItem.cXorFields[17]   ^= (byte)((Acc2Speed_Key>>8)  & 0x000000FF);
			      BlkItem.cXorFields[18]   ^= (byte)((Acc2Speed_Key>>16) & 0x000000FF);
			      BlkItem.cXorFields[19]   ^= (byte)((Acc2Speed_Key>>24) & 0x000000FF);
			      BlkItem.cXorFields[20]   ^= (byte)(Acc3Speed_Key & 0x000000FF);
			      BlkItem.cXorFields[21]   ^= (byte)((Acc3Speed_Key>>8)  & 0x000000FF);
			      BlkItem.cXorFields[22]   ^= (byte)((Acc3Speed_Key>>16) & 0x000000FF);
			      BlkItem.cXorFields[23]   ^= (byte)((Acc3Speed_Key>>24) & 0x000000FF);
			      
			      // The XORed bytes are read as floats: offsets 0, 4 and 8 give Fog1 to Fog3, and
			      // 12, 16 and 20 give Acc1 to Acc3. The XOR therefore has to finish for all 24
			      // bytes before any of these reads.
			      BlkItem.Fog1Rot           = Convert_4Bytes_to_Float(BlkItem.cXorFields,0,1);
			      BlkItem.Fog2Rot           = Convert_4Bytes_to_Float(BlkItem.cXorFields,4,1);
				  BlkItem.Fog3Rot           = Convert_4Bytes_to_Float(BlkItem.cXorFields,8,1);
				  BlkItem.Acc1Speed         = Convert_4Bytes_to_Float(BlkItem.cXorFields,12,1);
				  BlkItem.Acc2Speed         = Convert_4Bytes_to_Float(BlkItem.cXorFields,16,1);
				  BlkItem.Acc3Speed         = Convert_4Bytes_to_Float(BlkItem.cXorFields,20,1);
				  
				  // Formats the decoded item with the same field order as the IMU2 heading row and
				  // adds it straight away, so decoded IMU2 lines keep their buffer order after the
				  // KEY line.
				  InterpretedFrame = FormatImu2DecodedLine(BlkItem);
				  InterpretedFrame_AddToList(InterpretedFrame); // InterpretedFrame_AddToList
				  // Counts decoded blocks for the current batch; this count is reset below once
				  // the buffer empties.
				  Nb_ImuBlk_Decoded++;
				  // Removing at N shifts later items down by one, so N is moved back to recheck
				  // that index. For matches at 0 and 1 in a list of three, removing index 0 sets N
				  // to -1, and the next pass reads the former item 1 at index 0. Without the
				  // decrement, every item right after a decoded one would be skipped.
				  ImuBlk_ItemList.remove(N);
				  N--;
			     }
			    else
			     {Usefull_KeyId = 0;}
		       }

			  // A value of 0 means some blocks with other key ids are still waiting, so the
			  // message uses the running count before any reset.
			  if(Usefull_KeyId==0)
			   {System.out.println("KEY detected : Decoded IMU datas [" + Integer.toString(Nb_ImuBlk_Decoded) + "] Remaining [" + Integer.toString(ImuBlk_ItemList.size()) + "]");}
			  // Saves the count before the possible reset, so the all-decoded message below can
			  // still report it.
			  Nb_ImuBlk_Decoded_mem = Nb_ImuBlk_Decoded;
              // A decoded block leaves the list, so the list is empty once every buffered block
              // has been decoded.
              if((Nb_ImuBlk_Decoded!=0)&&(ImuBlk_ItemList.isEmpty()))
               {
                // Runs only after at least one decode in a batch that emptied the buffer. The
                // counter goes back to zero so the next batch is counted on its own.
                ImuBlk_ItemList.clear();
                Nb_ImuBlk_Decoded = 0;
                // GetInterpretedFrameNb is called only at the end of a completed batch, and its
                // return value is not kept here.
                GetInterpretedFrameNb();
               }
              // When every buffered block matched, Nb_ImuBlk_Decoded may just have been reset to
              // zero, so the saved Nb_ImuBlk_Decoded_mem gives the number decoded.
              if(Usefull_KeyId==1)
              {System.out.println("KEY detected : Decoded IMU datas [" + Integer.toString(Nb_ImuBlk_Decoded_mem) + "] Remaining [" + Integer.toString(ImuBlk_ItemList.size()) + "]");}
              
			 }
		 }

		
		// NAV  DATAS 
		else if(Detected_Frame[BlocStart+2]==NAV_BLOCK_IDENT)
		 {
		  // Both NAV versions, 32 and 33, are accepted and decoded with one layout. The printed
		  // version is taken from the frame byte, so the two stay apart in the output.
		  if((Detected_Frame[BlocStart+3]!=NAV_BLOCK_VERSION20)&&
			  (Detected_Frame[BlocStart+3]!=NAV_BLOCK_VERSION21))
			 {InterpretedFrame = "NAV datas : Decoding not supported for the version " + Integer.toString(Detected_Frame[BlocStart+3]);}
			else
			 {  
			  double     Time;
			  double Lat,Long;
			  
			  long   StaAlgo1;
			  long   StaAlgo2;
			  long   StaAlgo3;
			  
			  // The three 4-byte status words sit at 8 to 19, and dec = 12 shifts the later fields
			  // past them. Heading is read at 8+12 = 20, Roll at 24, Pitch at 28, Lat at 32 and
			  // Long at 40 (8-byte doubles each), Altitude at 48, and the six floats up to Sway at
			  // 72.
			  int dec;
			  
			  // Skip the three algo status words
			  dec = 12; 
		      	  
			  // Time is an unsigned count scaled by 0.0001, so a raw 1234567 gives 123.4567 s. The
			  // other blocks below read their time the same way from offset 4.
			  Time           = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+4,1)*0.0001;
			  
			  StaAlgo1       = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+8,1);
			  StaAlgo2       = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+12,1);
			  StaAlgo3       = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+16,1);
			  
			  // Heading is read unsigned while Roll and Pitch are read signed, so only the last
			  // two can come out negative. All three use the same multiplier.
			  double Heading       = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+8+dec,1)*1.4629180792671596e-09;
			  double Roll          = Convert_4Bytes_to_SignedInt(Detected_Frame,BlocStart+12+dec,1)*1.4629180792671596e-09;
			  double Pitch         = Convert_4Bytes_to_SignedInt(Detected_Frame,BlocStart+16+dec,1)*1.4629180792671596e-09;
			  Lat            = Convert_8Bytes_to_Double(Detected_Frame,BlocStart+20+dec,1);
			  Long           = Convert_8Bytes_to_Double(Detected_Frame,BlocStart+28+dec,1);
			  float Altitude       = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+36+dec,1);
			  
			  float NSpeed         = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+40+dec,1);
			  float ESpeed         = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+44+dec,1);
			  float VSpeed         = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+48+dec,1);
		      float Heave          = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+52+dec,1);
			  float Surge          = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+56+dec,1);
		      float Sway           = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+60+dec,1);
			 
		      InterpretedFrame = InterpretIntegerAsInt(NAV_BLOCK_IDENT);
		      InterpretedFrame += InterpretIntegerAsInt(Detected_Frame[BlocStart+3]);
		      InterpretedFrame += InterpretDouble(Time,8);
		      // The 4-byte status words come back as long and are cast to int for hex formatting.
		      // The cast keeps the low 32 bits, which hold the full 4-byte value.
		      InterpretedFrame += InterpretIntegerAsHex((int)StaAlgo1);
		      InterpretedFrame += InterpretIntegerAsHex((int)StaAlgo2);
		      InterpretedFrame += InterpretIntegerAsHex((int)StaAlgo3);
		      InterpretedFrame += InterpretDouble(Heading,8);  
		      InterpretedFrame += InterpretDouble(Roll,8);
		      InterpretedFrame += InterpretDouble(Pitch,8);
		      InterpretedFrame += InterpretDouble(Lat,8);
		      InterpretedFrame += InterpretDouble(Long,8);
		      InterpretedFrame += InterpretFloat(Altitude,6);
		      InterpretedFrame += InterpretFloat(NSpeed,6);
		      InterpretedFrame += InterpretFloat(ESpeed,6);
		      InterpretedFrame += InterpretFloat(VSpeed,6);
		      InterpretedFrame += InterpretFloat(Heave,6);
		      InterpretedFrame += InterpretFloat(Surge,6);
		      InterpretedFrame += InterpretFloat(Sway,6);

			 }		  
		 }
		//Multi-Sensor/Modem Datas
		else if((Detected_Frame[BlocStart+2]==GPS1_BLOCK_IDENT)||
			    (Detected_Frame[BlocStart+2]==GPS2_BLOCK_IDENT)||
			    (Detected_Frame[BlocStart+2]==GPSM_BLOCK_IDENT))
		 {
		  // One version check covers GPS1, GPS2 and GPSM, and the message names whichever ident
		  // the frame carries.
		  if(Detected_Frame[BlocStart+3]!=GPS_BLOCK_VERSION)
			 {
			  if(Detected_Frame[BlocStart+2]==GPS1_BLOCK_IDENT){InterpretedFrame = "GPS1 datas : Decoding not supported for the version " + Integer.toString(Detected_Frame[BlocStart+3]);}
			  if(Detected_Frame[BlocStart+2]==GPS2_BLOCK_IDENT){InterpretedFrame = "GPS2 datas : Decoding not supported for the version " + Integer.toString(Detected_Frame[BlocStart+3]);}
			  if(Detected_Frame[BlocStart+2]==GPSM_BLOCK_IDENT){InterpretedFrame = "GPSM datas : Decoding not supported for the version " + Integer.toString(Detected_Frame[BlocStart+3]);}
			 }
			else
			 {  
			  double     Time;
			  int     Quality;
			  double Lat,Long; 
			  
			  float Altitude;
			  float NStd,EStd,VStd;
			  int   RejMode;
			  float CovLatLong;
			  float Latency;
			  float GeoidalSep;
			  
			  Time           = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+4,1)*0.0001;
			  // Quality is one byte at offset 8, read as a signed Java byte, so values from 0 to
			  // 127 print unchanged.
			  Quality        = Detected_Frame[BlocStart+4+4];

			  // From offset 9 the fields are packed without alignment. Lat takes 9 to 16, Long 17
			  // to 24, Altitude 25, and the three std devs 29, 33 and 37. Then come the RejMode
			  // byte at 41, covariance at 42, latency at 46 and geoidal separation at 50.
			  Lat            = Convert_8Bytes_to_Double(Detected_Frame,BlocStart+4+5,1);
			  Long           = Convert_8Bytes_to_Double(Detected_Frame,BlocStart+12+5,1);
			  Altitude       = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+20+5,1);
			  
			  NStd           = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+24+5,1);
			  EStd           = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+28+5,1);
			  VStd           = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+32+5,1);

			  RejMode        = Detected_Frame[BlocStart+36+5];

			  CovLatLong     = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+37+5,1);
			  Latency        = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+41+5,1);
			  GeoidalSep     = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+45+5,1);
			  
			  // The ident written first is taken from the frame byte. The three GPS idents share
			  // one decoder but print under their own heading rows.
			  if(Detected_Frame[BlocStart+2]==GPS1_BLOCK_IDENT){InterpretedFrame = InterpretIntegerAsInt(GPS1_BLOCK_IDENT);}
			  if(Detected_Frame[BlocStart+2]==GPS2_BLOCK_IDENT){InterpretedFrame = InterpretIntegerAsInt(GPS2_BLOCK_IDENT);}
			  if(Detected_Frame[BlocStart+2]==GPSM_BLOCK_IDENT){InterpretedFrame = InterpretIntegerAsInt(GPSM_BLOCK_IDENT);}
			  InterpretedFrame += InterpretIntegerAsInt(GPS_BLOCK_VERSION);
			  InterpretedFrame += InterpretDouble(Time,8);
			  InterpretedFrame += InterpretIntegerAsInt(Quality);
			  InterpretedFrame += InterpretDouble(Lat,8);
			  InterpretedFrame += InterpretDouble(Long,8);
			  InterpretedFrame += InterpretFloat(Altitude,6);	
			  InterpretedFrame += InterpretFloat(NStd,6);
			  InterpretedFrame += InterpretFloat(EStd,6);	
			  InterpretedFrame += InterpretFloat(VStd,6);	
			  InterpretedFrame += InterpretIntegerAsInt(RejMode);
			  InterpretedFrame += InterpretFloat(CovLatLong,6);
			  InterpretedFrame += InterpretFloat(Latency,6);
			  InterpretedFrame += InterpretFloat(GeoidalSep,6);
			 }
		 }
		else if(Detected_Frame[BlocStart+2]==LBL_BLOCK_IDENT)
		 {
		  if(Detected_Frame[BlocStart+3]!=LBL_BLOCK_VERSION)
			 {InterpretedFrame = "LBL datas : Decoding not supported for the version " + Integer.toString(Detected_Frame[BlocStart+3]);}
			else
			 {
			  double     Time;
			  char []TpCode;
			  int i;
			  
			  double Lat,Long;
			  float Altitude;
			  float Range;
			  float Latency;
			  float RangeStd;
			  int   RejMode;
			  
			  TpCode = new char[8];
			  
			  Time           = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+4,1)*0.0001;
			  // Copies the 8-byte transponder code at offsets 8 to 15 into chars one byte at a
			  // time.
			  for(i=0;i<8;i++)
			  {
			   TpCode[i]   = (char)Detected_Frame[BlocStart+4+4+i];
			  }
			  // Unlike NAV and GPS, LBL position comes as two signed 4-byte integers at 16 and 20,
			  // scaled by the same multiplier as the attitude angles, not as 8-byte doubles.
			  // Altitude, range, latency and range std follow at 24, 28, 32 and 36, and the
			  // RejMode byte is at 40.
			  Lat            = Convert_4Bytes_to_SignedInt(Detected_Frame,BlocStart+4+4+8,1)*1.4629180792671596e-09;
			  Long           = Convert_4Bytes_to_SignedInt(Detected_Frame,BlocStart+4+4+12,1)*1.4629180792671596e-09;
			  Altitude       = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+4+4+16,1);
			  
            Range          = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+4+4+20,1);
			  Latency        = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+4+4+24,1);
			  RangeStd       = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+4+4+28,1);
			  RejMode        = Detected_Frame[BlocStart+4+4+32];

			  
			  InterpretedFrame = InterpretIntegerAsInt(LBL_BLOCK_IDENT);
			  InterpretedFrame += InterpretIntegerAsInt(LBL_BLOCK_VERSION);
			  InterpretedFrame += InterpretDouble(Time,8);
			  
			  // Zero bytes are skipped, so a zero-padded code prints only its characters. Those
			  // characters are appended raw without a formatter, so the separator after them is
			  // added by hand just below.
			  for(i=0;i<8;i++)
			  {if(TpCode[i]!=0){InterpretedFrame += TpCode[i];}}
			  InterpretedFrame += Info.GetSeparator();
			  
			  InterpretedFrame += InterpretDouble(Lat,8);
			  InterpretedFrame += InterpretDouble(Long,8);
			  InterpretedFrame += InterpretFloat(Altitude,6);
			  InterpretedFrame += InterpretFloat(Range,6);	
			  InterpretedFrame += InterpretFloat(Latency,6);
			  InterpretedFrame += InterpretFloat(RangeStd,6);
			  InterpretedFrame += InterpretIntegerAsInt(RejMode);
			 }
		 }
		 
		
		else if(Detected_Frame[BlocStart+2]==DMI_BLOCK_IDENT)
		 {
		  if(Detected_Frame[BlocStart+3]!=DMI_BLOCK_VERSION)
			 {InterpretedFrame = "DMI datas : Decoding not supported for the version " + Integer.toString(Detected_Frame[BlocStart+3]);}
			else
			 {  
			  double   Time;
			  
			  double PulseCount;
			  long   SamplingTime;
			  
			  // DMI layout: time at 4, then signed 4-byte values at 8 (pulse count) and 12
			  // (sampling time). The pulse count is held as a double only to print it with 8
			  // decimals.
			  Time                     = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+4,1)*0.0001 ;
			  
			  PulseCount               = Convert_4Bytes_to_SignedInt(Detected_Frame,BlocStart+8,1);
			  SamplingTime             = Convert_4Bytes_to_SignedInt(Detected_Frame,BlocStart+12,1);
			  
			  InterpretedFrame = InterpretIntegerAsInt(DMI_BLOCK_IDENT);
			  InterpretedFrame += InterpretIntegerAsInt(DMI_BLOCK_VERSION);
			  InterpretedFrame += InterpretDouble(Time,8);
			  InterpretedFrame += InterpretDouble(PulseCount,8);
			  InterpretedFrame += InterpretFloat(SamplingTime,6);
			 }
		 }
		 
		
		//System
		else if(Detected_Frame[BlocStart+2]==TEM_BLOCK_IDENT)
		 {
		  if(Detected_Frame[BlocStart+3]!=TEM_BLOCK_VERSION)
			 {InterpretedFrame = "TEM datas : Decoding not supported for the version " + Integer.toString(Detected_Frame[BlocStart+3]);}
			else
			 {  
			  double Time;
			  float TFog1;
			  float TFog2;
			  float TFog3;
			  float TAcc1;
			  float TAcc2;
			  float TAcc3;
			  float TSrc;
			  float TAna;
			  
			  // TEM carries eight temperature floats at 8, 12 and on through 36. Each is read and
			  // then converted from kelvin in place before formatting.
			  Time           = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+4,1)*0.0001 ;;
			  
			  TFog1          = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+8,1);
			  // Each value is overwritten with its Celsius form, so the output never holds the raw
			  // kelvin reading.
			  TFog1          = Kelvin_To_DegCelsius(TFog1);
			  TFog2          = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+12,1);
			  TFog2          = Kelvin_To_DegCelsius(TFog2);
			  TFog3          = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+16,1);
			  TFog3          = Kelvin_To_DegCelsius(TFog3);
			  TAcc1          = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+20,1);
			  TAcc1          = Kelvin_To_DegCelsius(TAcc1);
			  TAcc2          = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+24,1);
			  TAcc2          = Kelvin_To_DegCelsius(TAcc2);
			  TAcc3          = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+28,1);
			  TAcc3          = Kelvin_To_DegCelsius(TAcc3);
			  TSrc           = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+32,1);
			  TSrc           = Kelvin_To_DegCelsius(TSrc);
			  TAna           = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+36,1);
			  TAna           = Kelvin_To_DegCelsius(TAna);
			  
			  
			  InterpretedFrame = InterpretIntegerAsInt(TEM_BLOCK_IDENT);
			  InterpretedFrame += InterpretIntegerAsInt(TEM_BLOCK_VERSION);
			  InterpretedFrame += InterpretDouble(Time,8);
			  
			  InterpretedFrame += InterpretFloat(TFog1,6);	
			  InterpretedFrame += InterpretFloat(TFog2,6);
			  InterpretedFrame += InterpretFloat(TFog3,6);	
			  InterpretedFrame += InterpretFloat(TAcc1,6);	
			  
			  InterpretedFrame += InterpretFloat(TAcc2,6);
			  InterpretedFrame += InterpretFloat(TAcc3,6);
			  InterpretedFrame += InterpretFloat(TSrc,6);
			  InterpretedFrame += InterpretFloat(TAna,6);
			 }		  
		 }
		
		else if(Detected_Frame[BlocStart+2]==HEXAPOD_BLOCK_IDENT)
		 {
		  if(Detected_Frame[BlocStart+3]!=HEXAPOD_BLOCK_VERSION)
			 {InterpretedFrame = "HEX datas : Decoding not supported for the version " + Integer.toString(Detected_Frame[BlocStart+3]);}
			else
			 {  
			  double  Time;
			  double  TimeCounter;
			  float   PosX,PosY,PosZ;
			  float   OriX,OriY,OriZ;
			  double  Status;			  
			  
			  
			  // Hexapod layout: time at 4, an unsigned time counter at 8, three position floats at
			  // 12, 16 and 20, three orientation floats at 24, 28 and 32, and an unsigned status
			  // at 36.
			  Time           = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+4,1)*0.0001 ;;
			  
			  TimeCounter    = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+8,1);
			  
              PosX           = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+12,1);
			  PosY           = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+16,1);
			  PosZ           = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+20,1);
			  
			  OriX           = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+24,1);
			  OriY           = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+28,1);
			  OriZ           = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+32,1);
			  
			  // Status is read unsigned and printed through the double formatter, like
			  // TimeCounter, not in hex.
			  Status         = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+36,1);
			  
			  InterpretedFrame = InterpretIntegerAsInt(HEXAPOD_BLOCK_IDENT);
			  InterpretedFrame += InterpretIntegerAsInt(HEXAPOD_BLOCK_VERSION);
			  InterpretedFrame += InterpretDouble(Time,8);
			  InterpretedFrame += InterpretDouble(TimeCounter,8);
			  
			  InterpretedFrame += InterpretFloat(PosX,6);	
			  InterpretedFrame += InterpretFloat(PosY,6);
			  InterpretedFrame += InterpretFloat(PosZ,6);	
			  InterpretedFrame += InterpretFloat(OriX,6);	
			  
			  InterpretedFrame += InterpretFloat(OriY,6);
			  InterpretedFrame += InterpretFloat(OriZ,6);
			  
			  InterpretedFrame += InterpretDouble(Status,8);
			 }
		 }
		
		else if(Detected_Frame[BlocStart+2]==KAL_BLOCK_IDENT)
		 {
		  if(Detected_Frame[BlocStart+3]!=KAL_BLOCK_VERSION)
			 {InterpretedFrame = "KAL datas : Decoding not supported for the version " + Integer.toString(Detected_Frame[BlocStart+3]);}
			else
			 {  
			  double Time;
			  
			  float  HeadingStd;
			  float  RollStd;
			  float  PitchStd;
			  float  LatiStd;
			  float  LongiStd;
			  float  AltiStd;
			  float  BiaisFogX;
			  float  BiaisFogXStd;
			  float  BiaisFogY;
			  float  BiaisFogYStd;
			  float  BiaisFogZ;
			  float  BiaisFogZStd;
			  float  BiaisAccX;
			  float  BiaisAccXStd;
			  float  BiaisAccY;
			  float  BiaisAccYStd;
			  float  BiaisAccZ;
			  float  BiaisAccZStd;
			  
			  // KAL carries eighteen floats packed from offset 8 to 76: six standard deviations,
			  // then a bias and its std for each of the three Fog and three Acc axes.
			  Time           = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+4,1)*0.0001 ;;
			  
			  HeadingStd     = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+8,1);
			  RollStd        = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+12,1);
			  PitchStd       = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+16,1);
			  LatiStd        = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+20,1);
			  LongiStd       = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+24,1);
			  AltiStd        = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+28,1);
			  BiaisFogX      = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+32,1);
			  BiaisFogXStd   = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+36,1);
			  BiaisFogY      = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+40,1);
			  BiaisFogYStd   = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+44,1);
			  BiaisFogZ      = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+48,1);
		      BiaisFogZStd   = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+52,1);
			  BiaisAccX      = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+56,1);
			  BiaisAccXStd   = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+60,1);
			  BiaisAccY      = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+64,1);
			  BiaisAccYStd   = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+68,1);
			  BiaisAccZ      = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+72,1);
			  BiaisAccZStd   = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+76,1);
			  
			  InterpretedFrame = InterpretIntegerAsInt(KAL_BLOCK_IDENT);
			  InterpretedFrame += InterpretIntegerAsInt(KAL_BLOCK_VERSION);
			  InterpretedFrame += InterpretDouble(Time,8);
			  
			  InterpretedFrame += InterpretFloat(HeadingStd,6);	
			  InterpretedFrame += InterpretFloat(RollStd,6);
			  InterpretedFrame += InterpretFloat(PitchStd,6);	
			  InterpretedFrame += InterpretFloat(LatiStd,6);	
			  InterpretedFrame += InterpretFloat(LongiStd,6);
			  InterpretedFrame += InterpretFloat(AltiStd,6);
			  
			  InterpretedFrame += InterpretFloat(BiaisFogX,6);
			  InterpretedFrame += InterpretFloat(BiaisFogXStd,6);
			  
			  InterpretedFrame += InterpretFloat(BiaisFogY,6);
			  InterpretedFrame += InterpretFloat(BiaisFogYStd,6);
				  
			  InterpretedFrame += InterpretFloat(BiaisFogZ,6);
			  InterpretedFrame += InterpretFloat(BiaisFogZStd,6);
			  InterpretedFrame += InterpretFloat(BiaisAccX,6);
			  InterpretedFrame += InterpretFloat(BiaisAccXStd,6);
			  InterpretedFrame += InterpretFloat(BiaisAccY,6);
			  InterpretedFrame += InterpretFloat(BiaisAccYStd,6);
			  InterpretedFrame += InterpretFloat(BiaisAccZ,6);
			  InterpretedFrame += InterpretFloat(BiaisAccZStd,6);
			  
			 }		  
		 }
		
		else if(Detected_Frame[BlocStart+2]==BT_BLOCK_IDENT)
		 {
		  if(Detected_Frame[BlocStart+3]!=BT_BLOCK_VERSION)
			 {InterpretedFrame = "BT datas : Decoding not supported for the version " + Integer.toString(Detected_Frame[BlocStart+3]);}
			else
			 {  
			  double Time;
			  float  SpeedX,SpeedY,SpeedZ;
			  float  DvlSos,ExtSos,DvlAlti;
			  float  StdX,StdY,StdZ;
			  int    RejMode;
			  float  Delay;
			  
			  // BT layout: nine floats from 8 to 40, the RejMode byte at 44, and the Delay float
			  // at the unaligned offset 45.
			  Time           = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+4,1)*0.0001;
			  
			  SpeedX         = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+8,1);
			  SpeedY         = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+12,1);
			  SpeedZ         = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+16,1);
			  DvlSos         = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+20,1);
			  ExtSos         = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+24,1);
			  DvlAlti        = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+28,1);
			  StdX           = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+32,1);
			  StdY           = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+36,1);
			  StdZ           = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+40,1);
			  RejMode        = Detected_Frame[BlocStart+44];
			  Delay          = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+45,1);
			  
			  InterpretedFrame = InterpretIntegerAsInt(BT_BLOCK_IDENT);
			  InterpretedFrame += InterpretIntegerAsInt(BT_BLOCK_VERSION);
			  InterpretedFrame += InterpretDouble(Time,8);
			  InterpretedFrame += InterpretFloat(SpeedX,6);
			  InterpretedFrame += InterpretFloat(SpeedY,6);
			  InterpretedFrame += InterpretFloat(SpeedZ,6);
			  InterpretedFrame += InterpretFloat(DvlSos,6);
			  InterpretedFrame += InterpretFloat(ExtSos,6);
			  InterpretedFrame += InterpretFloat(DvlAlti,6);
			  InterpretedFrame += InterpretFloat(StdX,6);
			  InterpretedFrame += InterpretFloat(StdY,6);
			  InterpretedFrame += InterpretFloat(StdZ,6);
			  InterpretedFrame += InterpretIntegerAsInt(RejMode);
			  InterpretedFrame += InterpretFloat(Delay,6);
			 }
		 }
		
		else if(Detected_Frame[BlocStart+2]==WT_BLOCK_IDENT)
		 {
		  if(Detected_Frame[BlocStart+3]!=WT_BLOCK_VERSION)
			 {InterpretedFrame = "WT datas : Decoding not supported for the version " + Integer.toString(Detected_Frame[BlocStart+3]);}
			else
			 {  
			  double Time;
			  float  SpeedX,SpeedY,SpeedZ;
			  float  DvlSos,ExtSos,DvlAlti;
			  float  StdX,StdY,StdZ;
			  int    RejMode;
			  float  Delay;
			  
			  // WT uses the same layout as BT, and the two differ only in ident and version.
			  Time           = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+4,1)*0.0001;
			  
			  SpeedX         = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+8,1);
			  SpeedY         = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+12,1);
			  SpeedZ         = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+16,1);
			  DvlSos         = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+20,1);
			  ExtSos         = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+24,1);
			  DvlAlti        = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+28,1);
			  StdX           = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+32,1);
			  StdY           = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+36,1);
			  StdZ           = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+40,1);
			  RejMode        = Detected_Frame[BlocStart+44];
			  Delay          = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+45,1);
			  
			  InterpretedFrame = InterpretIntegerAsInt(WT_BLOCK_IDENT);
			  InterpretedFrame += InterpretIntegerAsInt(WT_BLOCK_VERSION);
			  InterpretedFrame += InterpretDouble(Time,8);
			  InterpretedFrame += InterpretFloat(SpeedX,6);
			  InterpretedFrame += InterpretFloat(SpeedY,6);
			  InterpretedFrame += InterpretFloat(SpeedZ,6);
			  InterpretedFrame += InterpretFloat(DvlSos,6);
			  InterpretedFrame += InterpretFloat(ExtSos,6);
			  InterpretedFrame += InterpretFloat(DvlAlti,6);
			  InterpretedFrame += InterpretFloat(StdX,6);
			  InterpretedFrame += InterpretFloat(StdY,6);
			  InterpretedFrame += InterpretFloat(StdZ,6);
			  InterpretedFrame += InterpretIntegerAsInt(RejMode);
			  InterpretedFrame += InterpretFloat(Delay,6);
			 }
		 }
		
		else if(Detected_Frame[BlocStart+2]==DEPTH_BLOCK_IDENT)
		 {
		  if(Detected_Frame[BlocStart+3]!=DEPTH_BLOCK_VERSION)
			 {InterpretedFrame = "DEPTH datas : Decoding not supported for the version " + Integer.toString(Detected_Frame[BlocStart+3]);}
			else
			 {  
			  double Time;
			  float  Depth,DepthStd;
			  int    RejMode;
			  float  Delay;
			  float  Pressure;
			  
			  // DEPTH layout: depth at 8, its std at 12, the RejMode byte at 16, then delay at 17
			  // and pressure at 21.
			  Time           = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+4,1)*0.0001;
			  
			  Depth          = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+8,1);
			  DepthStd       = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+12,1);
			  RejMode        = Detected_Frame[BlocStart+16];
			  Delay          = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+17,1);
			  Pressure       = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+21,1);
			  
			  InterpretedFrame = InterpretIntegerAsInt(DEPTH_BLOCK_IDENT);
			  InterpretedFrame += InterpretIntegerAsInt(DEPTH_BLOCK_VERSION);
			  InterpretedFrame += InterpretDouble(Time,8);
			  InterpretedFrame += InterpretFloat(Depth,6);
			  InterpretedFrame += InterpretFloat(DepthStd,6);
			  InterpretedFrame += InterpretIntegerAsInt(RejMode);
			  InterpretedFrame += InterpretFloat(Delay,6);
			  InterpretedFrame += InterpretFloat(Pressure,6);
			 }
		 }
		
		else if(Detected_Frame[BlocStart+2]==USBL_BLOCK_IDENT)
		 {
		  if(Detected_Frame[BlocStart+3]!=USBL_BLOCK_VERSION)
			 {InterpretedFrame = "USBL datas : Decoding not supported for the version " + Integer.toString(Detected_Frame[BlocStart+3]);}
			else
			 {  
			  double Time;
			  int    Id;
			  int    UsblMode;
			  double Lat,Long;
			  float  Delay;
			  float  Alt;
			  float  NorthStd,EastStd;
			  float  LatLongCov;
			  float  AltStd;
			  int    RejMode;
			  
			  Time           = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+4,1)*0.0001;
			  
			  // Id and UsblMode are single bytes at 8 and 9, which puts the later fields on
			  // unaligned offsets. Lat and Long are at 10 and 14, delay at 18, altitude at 22, the
			  // stds at 26 and 30, covariance at 34, altitude std at 38 and RejMode at 42.
			  Id             = Detected_Frame[BlocStart+8];
			  UsblMode       = Detected_Frame[BlocStart+9];
			  // As in LBL, the USBL position is two signed 4-byte integers with the attitude
			  // multiplier, not 8-byte doubles.
			  Lat            = Convert_4Bytes_to_SignedInt(Detected_Frame,BlocStart+10,1)*1.4629180792671596e-09;
			  Long           = Convert_4Bytes_to_SignedInt(Detected_Frame,BlocStart+14,1)*1.4629180792671596e-09;
			  Delay          = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+18,1);
			  Alt            = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+22,1);
			  NorthStd       = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+26,1);
			  EastStd        = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+30,1);
			  LatLongCov     = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+34,1);
			  AltStd         = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+38,1);
			  RejMode        = Detected_Frame[BlocStart+42];
			  
			  InterpretedFrame = InterpretIntegerAsInt(USBL_BLOCK_IDENT);
			  InterpretedFrame += InterpretIntegerAsInt(USBL_BLOCK_VERSION);
			  InterpretedFrame += InterpretDouble(Time,8);
			  InterpretedFrame += InterpretIntegerAsInt(Id);
			  InterpretedFrame += InterpretIntegerAsInt(UsblMode);
			  InterpretedFrame += InterpretDouble(Lat,8);
			  InterpretedFrame += InterpretDouble(Long,8);
			  InterpretedFrame += InterpretFloat(Delay,6);
			  InterpretedFrame += InterpretFloat(Alt,6);
			  InterpretedFrame += InterpretFloat(NorthStd,6);
			  InterpretedFrame += InterpretFloat(EastStd,6);
			  InterpretedFrame += InterpretFloat(LatLongCov,6);
			  InterpretedFrame += InterpretFloat(AltStd,6);
			  InterpretedFrame += InterpretIntegerAsInt(RejMode);
			 }
		 }
		
		else if(Detected_Frame[BlocStart+2]==UTC_BLOCK_IDENT)
		 {
		  if(Detected_Frame[BlocStart+3]!=UTC_BLOCK_VERSION)
			 {InterpretedFrame = "UTC datas : Decoding not supported for the version " + Integer.toString(Detected_Frame[BlocStart+3]);}
			else
			 {  
			  double Time;
			  double UTCTime;
			  int    Day,Month,Year;
			  
			  Time           = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+4,1)*0.0001;
			  
			  // The UTC time field is scaled by 0.0001 like the block time. Day and month are
			  // single bytes at 12 and 13, and the year is a 2-byte unsigned value at 14.
			  UTCTime        = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+8,1)*0.0001;
			  Day            = Detected_Frame[BlocStart+12];
			  Month          = Detected_Frame[BlocStart+13];
			  Year           = Convert_2Bytes_to_UnsignedInt(Detected_Frame,BlocStart+14,1);
			  
			  InterpretedFrame = InterpretIntegerAsInt(UTC_BLOCK_IDENT);
			  InterpretedFrame += InterpretIntegerAsInt(UTC_BLOCK_VERSION);
			  InterpretedFrame += InterpretDouble(Time,8);
			  InterpretedFrame += InterpretDouble(UTCTime,8);
			  InterpretedFrame += InterpretIntegerAsInt(Day);
			  InterpretedFrame += InterpretIntegerAsInt(Month);
			  InterpretedFrame += InterpretIntegerAsInt(Year);
			 }
		 }
		
		else if(Detected_Frame[BlocStart+2]==EVM_BLOCK_IDENT)
		 {
		  if(Detected_Frame[BlocStart+3]!=EVM_BLOCK_VERSION)
			 {InterpretedFrame = "EVM datas : Decoding not supported for the version " + Integer.toString(Detected_Frame[BlocStart+3]);}
			else
			 {  
			  double Time;
			  int    ID;
			  double Counter;
			  
			  Time           = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+4,1)*0.0001;
			  
			  // EVM layout: a one-byte event id at 8 and an unsigned 4-byte counter at the
			  // unaligned offset 9.
			  ID             = Detected_Frame[BlocStart+8];
			  Counter        = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+9,1);
			  
			  InterpretedFrame = InterpretIntegerAsInt(EVM_BLOCK_IDENT);
			  // Here the version goes through the hex formatter, while the heading row writes the
			  // same version with Integer.toString.
			  InterpretedFrame += InterpretIntegerAsHex(EVM_BLOCK_VERSION);
			  InterpretedFrame += InterpretDouble(Time,8);
			  InterpretedFrame += InterpretIntegerAsInt(ID);
			  InterpretedFrame += InterpretDouble(Counter);
			 }
		 }
		
		else if(Detected_Frame[BlocStart+2]==DOV_BLOCK_IDENT)
		 {
		  if(Detected_Frame[BlocStart+3]!=DOV_BLOCK_VERSION)
			 {InterpretedFrame = "DOV datas : Decoding not supported for the version " + Integer.toString(Detected_Frame[BlocStart+3]);}
			else
			 {  
			  double Time;
			  double Lati,Longi;
			  float  ChiVert,EtaVert;
			  float  GravAno;
			  
			  Time           = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+4,1)*0.0001;
			  
			  // DOV layout: latitude and longitude as 8-byte doubles at 8 and 16, then three
			  // floats at 24, 28 and 32.
			  Lati           = Convert_8Bytes_to_Double(Detected_Frame,BlocStart+8,1);
			  Longi          = Convert_8Bytes_to_Double(Detected_Frame,BlocStart+16,1);
			  ChiVert        = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+24,1);
			  EtaVert        = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+28,1);
			  GravAno        = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+32,1);
			  
			  InterpretedFrame = InterpretIntegerAsInt(DOV_BLOCK_IDENT);
			  InterpretedFrame += InterpretIntegerAsInt(DOV_BLOCK_VERSION);
			  InterpretedFrame += InterpretDouble(Time,8);
			  InterpretedFrame += InterpretDouble(Lati,8);
			  InterpretedFrame += InterpretDouble(Longi,8);
			  InterpretedFrame += InterpretFloat(ChiVert,6);
			  InterpretedFrame += InterpretFloat(EtaVert,6);
			  InterpretedFrame += InterpretFloat(GravAno,6);
			 }
		 }
		
		else if(Detected_Frame[BlocStart+2]==LOGEM_BLOCK_IDENT)
		 {
		  if(Detected_Frame[BlocStart+3]!=LOGEM_BLOCK_VERSION)
			 {InterpretedFrame = "LOGEM datas : Decoding not supported for the version " + Integer.toString(Detected_Frame[BlocStart+3]);}
			else
			 {  
			  double Time;
			  int    Id;
			  float  Speed,SpeedStd;
			  int    RejMode;
			  float  Delay;
			  
			  Time           = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+4,1)*0.0001;
			  
			  // LOGEM layout: a one-byte log id at 8, speed at 9, speed std at 13, the RejMode
			  // byte at 17 and delay at 18.
			  Id             = Detected_Frame[BlocStart+8];
			  Speed          = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+9,1);
			  SpeedStd       = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+13,1);
			  RejMode        = Detected_Frame[BlocStart+17];
			  Delay          = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+18,1);
			  
			  InterpretedFrame = InterpretIntegerAsInt(LOGEM_BLOCK_IDENT);
			  InterpretedFrame += InterpretIntegerAsInt(LOGEM_BLOCK_VERSION);
			  InterpretedFrame += InterpretDouble(Time,8);
			  InterpretedFrame += InterpretIntegerAsInt(Id);
			  InterpretedFrame += InterpretFloat(Speed,6);
			  InterpretedFrame += InterpretFloat(SpeedStd,6);
			  InterpretedFrame += InterpretIntegerAsInt(RejMode);
			  InterpretedFrame += InterpretFloat(Delay,6);
			 }
		 }
		
		else if(Detected_Frame[BlocStart+2]==PLATT_BLOCK_IDENT)
		 {
		  if(Detected_Frame[BlocStart+3]!=PLATT_BLOCK_VERSION)
			 {InterpretedFrame = "PLATT datas : Decoding not supported for the version " + Integer.toString(Detected_Frame[BlocStart+3]);}
			else
			 {  
			  double Time;
			  double Roll,Pitch,Drift;
			  
			  Time           = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+4,1)*0.0001 ;;
			  
			  // The three PLATT angles at 8, 12 and 16 are signed 4-byte integers with the same
			  // multiplier as the NAV attitude.
			  Roll        = Convert_4Bytes_to_SignedInt(Detected_Frame,BlocStart+8,1)*1.4629180792671596e-09;
			  Pitch       = Convert_4Bytes_to_SignedInt(Detected_Frame,BlocStart+12,1)*1.4629180792671596e-09;		
			  Drift       = Convert_4Bytes_to_SignedInt(Detected_Frame,BlocStart+16,1)*1.4629180792671596e-09;	
			  
			  InterpretedFrame = InterpretIntegerAsInt(PLATT_BLOCK_IDENT);
			  InterpretedFrame += InterpretIntegerAsInt(PLATT_BLOCK_VERSION);
			  InterpretedFrame += InterpretDouble(Time,8);
		      InterpretedFrame += InterpretDouble(Roll,8);
			  InterpretedFrame += InterpretDouble(Pitch,8);
			  InterpretedFrame += InterpretDouble(Drift,8);
			 }
		 }
		
		else if(Detected_Frame[BlocStart+2]==CNF_BLOCK_IDENT)
		 {
		  // After the version check, byte 1 (the telegram length) selects the payload layout and
		  // byte 4 the configuration id. An id is only accepted under the length its branch lists.
		  if(Detected_Frame[BlocStart+3]!=CNF_BLOCK_VERSION)
			 {InterpretedFrame = "CNF datas : Decoding not supported for the ID = " + Integer.toString(Detected_Frame[BlocStart+3]);}
			else
			 {	  
			  // The 8-byte form is four leading bytes, the id at 4, one value byte at 5 and two
			  // checksum bytes: 4 + 1 + 1 + 2 = 8. Nine ids use it.
			  if(Detected_Frame[BlocStart+1]==CNF_BLOCK_LENGTH_8BYTES)
			   {
				if((Detected_Frame[BlocStart+4]!=CONF_IDENT_IDORIENT)&&
				  (Detected_Frame[BlocStart+4]!=CONF_IDENT_MODFCT_START)&&	
				  (Detected_Frame[BlocStart+4]!=CONF_IDENT_HEAVE_MODE)&&	
				  (Detected_Frame[BlocStart+4]!=CONF_IDENT_SYSTEM_GEN)&&	
				  (Detected_Frame[BlocStart+4]!=CONF_IDENT_EMBEDDED_GPS)&&	
				  (Detected_Frame[BlocStart+4]!=CONF_IDENT_MODFCT_ZUP)&&	
				  (Detected_Frame[BlocStart+4]!=CONF_IDENT_TIMESYNCMODE)&&	
				  (Detected_Frame[BlocStart+4]!=CONF_IDENT_MODFCT_ALTI)&&	
				  (Detected_Frame[BlocStart+4]!=CONF_IDENT_MODFCT_SYST))
				 {InterpretedFrame = "CNF datas : Decoding not supported for the ID = " + Integer.toString(Detected_Frame[BlocStart+4]);}
				else
				 {
				  int iTmp;
				  
				  // The single value byte is printed as a signed int.
				  iTmp = Detected_Frame[BlocStart+5];
				  InterpretedFrame = InterpretIntegerAsInt(CNF_BLOCK_IDENT);
				  InterpretedFrame += InterpretIntegerAsInt(CNF_BLOCK_VERSION);
				  InterpretedFrame += InterpretIntegerAsInt(Detected_Frame[BlocStart+4]);
				  InterpretedFrame += InterpretIntegerAsInt(iTmp);
				  
				  InterpretedFrame += " ";
				 }
			   }

		      else if(Detected_Frame[BlocStart+1]==CNF_BLOCK_LENGTH_9BYTES)
			   {
		    	// The 9-byte form adds one more value byte. The three version ids carry a major at
		    	// 5 and a minor at 6.
		    	if((Detected_Frame[BlocStart+4]!=CONF_IDENT_CDSPFRM_VER)&&
		  		  (Detected_Frame[BlocStart+4]!=CONF_IDENT_CINTFRM_VER)&&	
				  (Detected_Frame[BlocStart+4]!=CONF_IDENT_ALGSIM_VER))	
				 {InterpretedFrame = "CNF datas : Decoding not supported for the ID = " + Integer.toString(Detected_Frame[BlocStart+4]);}
				else
				 {
				  int Major,Minor;
				  
				  Major = Detected_Frame[BlocStart+5];
				  Minor = Detected_Frame[BlocStart+6];
				  InterpretedFrame = InterpretIntegerAsInt(CNF_BLOCK_IDENT);
				  InterpretedFrame += InterpretIntegerAsInt(CNF_BLOCK_VERSION);
				  InterpretedFrame += InterpretIntegerAsInt(Detected_Frame[BlocStart+4]);
				  InterpretedFrame += InterpretIntegerAsInt(Major);
				  InterpretedFrame += InterpretIntegerAsInt(Minor);
				  
				  InterpretedFrame += " ";
				 }
			   }	  

		      else if(Detected_Frame[BlocStart+1]==CNF_BLOCK_LENGTH_11BYTES)
			   {
            	// The 11-byte form holds one float at 5 to 8, so 4 + 1 + 4 + 2 = 11. Two ids use
            	// it.
            	if((Detected_Frame[BlocStart+4]!=CONF_IDENT_DVL1_FE)&&
		    	  (Detected_Frame[BlocStart+4]!=CONF_IDENT_ODO_FE))	
				 {InterpretedFrame = "CNF datas : Decoding not supported for the ID = " + Integer.toString(Detected_Frame[BlocStart+4]);}
             	else
				 {
				  float f1;
				  
				  f1 = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+5, 1);
				  InterpretedFrame = InterpretIntegerAsInt(CNF_BLOCK_IDENT);
				  InterpretedFrame += InterpretIntegerAsInt(CNF_BLOCK_VERSION);
				  InterpretedFrame += InterpretIntegerAsInt(Detected_Frame[BlocStart+4]);
				  InterpretedFrame += InterpretFloat(f1,6);	
				  
				  InterpretedFrame += " ";
				 }
			   }
		      
		      else if(Detected_Frame[BlocStart+1]==CNF_BLOCK_LENGTH_12BYTES)
			   {
        	    // Only ALGO_CNF uses 12 bytes. Its five single-byte values sit at offsets 5 to 9
        	    // (written as BlocStart+1+4 through BlocStart+5+4), giving 4 + 1 + 5 + 2 = 12.
        	    if(Detected_Frame[BlocStart+4]==CONF_IDENT_ALGO_CNF)
             	 {
    		      int Equip,Meca,Fog,Acc,Sat;
    		      
    		      Equip = Detected_Frame[BlocStart+1+4];
    		      Meca = Detected_Frame[BlocStart+2+4];
    		      Fog = Detected_Frame[BlocStart+3+4];
    		      Acc = Detected_Frame[BlocStart+4+4];
    		      Sat = Detected_Frame[BlocStart+5+4];
    		      
    		      InterpretedFrame = InterpretIntegerAsInt(CNF_BLOCK_IDENT);
    		      InterpretedFrame += InterpretIntegerAsInt(CNF_BLOCK_VERSION);
    		      InterpretedFrame += InterpretIntegerAsInt(Detected_Frame[BlocStart+4]);
    			  InterpretedFrame += InterpretIntegerAsInt(Equip);
    			  InterpretedFrame += InterpretIntegerAsInt(Meca);
    			  InterpretedFrame += InterpretIntegerAsInt(Fog);
    			  InterpretedFrame += InterpretIntegerAsInt(Acc);
    			  InterpretedFrame += InterpretIntegerAsInt(Sat);
    			  InterpretedFrame += " ";
				 } 	    
            	else
            	 {InterpretedFrame = "CNF datas : Decoding not supported for the ID = " + Integer.toString(Detected_Frame[BlocStart+4]);}
			   }
		      else if(Detected_Frame[BlocStart+1]==CNF_BLOCK_LENGTH_14BYTES)
			   {
            	// The three transponder-name ids carry 8 characters from offset 5. As in LBL, zero
            	// characters are left out of the printed name.
            	if((Detected_Frame[BlocStart+4]!=CONF_IDENT_USBL2_TPNAME)&&
   		    	  (Detected_Frame[BlocStart+4]!= CONF_IDENT_USBL1_TPNAME)&&	
       			  (Detected_Frame[BlocStart+4]!=CONF_IDENT_USBL3_TPNAME))	
        		 {InterpretedFrame = "CNF datas : Decoding not supported for the ID = " + Integer.toString(Detected_Frame[BlocStart+4]);}
            	else
        		 {
        		  int i;
        		  char[]String;
        		  String = new char[8];
        		  
        		  for(i=0;i<8;i++)
        		   {String[i] = (char)Detected_Frame[BlocStart+5+i];}
        		  
                  InterpretedFrame = InterpretIntegerAsInt(CNF_BLOCK_IDENT);
        		  InterpretedFrame += InterpretIntegerAsInt(CNF_BLOCK_VERSION);
        		  InterpretedFrame += InterpretIntegerAsInt(Detected_Frame[BlocStart+4]);
        		  for(i=0;i<8;i++)
        		   {if(String[i]!=0)
					  {InterpretedFrame += String[i];}}
                  InterpretedFrame += " ";
        		 }
			   }
		      else if(Detected_Frame[BlocStart+1]==CNF_BLOCK_LENGTH_15BYTES)
			   {
            	// DVLPRMCOURANT holds two floats at 5 and 9, so 4 + 1 + 8 + 2 = 15.
            	if(Detected_Frame[BlocStart+4]==CONF_IDENT_DVLPRMCOURANT)
        		 {
        		  float f1,f2;
        		  
        		  f1 = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+5, 1);
        		  f2 = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+5+4, 1);
        		  
        		  InterpretedFrame = InterpretIntegerAsInt(CNF_BLOCK_IDENT);
        		  InterpretedFrame += InterpretIntegerAsInt(CNF_BLOCK_VERSION);
				  InterpretedFrame += InterpretIntegerAsInt(Detected_Frame[BlocStart+4]);
				  InterpretedFrame += InterpretFloat(f1,6);		  
        		  InterpretedFrame += InterpretFloat(f2,6);	
        		 }
			   }

		      else if(Detected_Frame[BlocStart+1]==CNF_BLOCK_LENGTH_19BYTES)
			   {
            	// Most 19-byte ids carry three floats at 5, 9 and 13, so 4 + 1 + 12 + 2 = 19.
            	if((Detected_Frame[BlocStart+4]==CONF_IDENT_MESACRT)||
            	  (Detected_Frame[BlocStart+4]==CONF_IDENT_BLV0)||
            	  (Detected_Frame[BlocStart+4]==CONF_IDENT_BLV1)||
            	  (Detected_Frame[BlocStart+4]==CONF_IDENT_BLV2)||
            	  (Detected_Frame[BlocStart+4]==CONF_IDENT_BLV3)||
            	  (Detected_Frame[BlocStart+4]==CONF_IDENT_COG)||
            	  (Detected_Frame[BlocStart+4]==CONF_IDENT_GPS1_BLV)||
            	  (Detected_Frame[BlocStart+4]==CONF_IDENT_GPS2_BLV)||
            	  (Detected_Frame[BlocStart+4]==CONF_IDENT_GPSM_BLV)||
            	  (Detected_Frame[BlocStart+4]==CONF_IDENT_USBL1_BLV)||
            	  (Detected_Frame[BlocStart+4]==CONF_IDENT_USBL2_BLV)||
            	  (Detected_Frame[BlocStart+4]==CONF_IDENT_USBL3_BLV)||
            	  (Detected_Frame[BlocStart+4]==CONF_IDENT_LBL_BLV)||
            	  (Detected_Frame[BlocStart+4]==CONF_IDENT_DVL1_BLV)||
            	  (Detected_Frame[BlocStart+4]==CONF_IDENT_DVL1_MESACRT)||
            	  (Detected_Frame[BlocStart+4]==CONF_IDENT_DEPTH_BLV)||
       			  (Detected_Frame[BlocStart+4]==CONF_IDENT_EMLOG1_BLV)||	
       			  (Detected_Frame[BlocStart+4]==CONF_IDENT_EMLOG2_BLV)||	
       			  (Detected_Frame[BlocStart+4]==CONF_IDENT_ODO_BLV)||
       			  (Detected_Frame[BlocStart+4]==CONF_IDENT_ODO_MESACRT)||
       			  (Detected_Frame[BlocStart+4]==CONF_IDENT_DPSETTINGS2))	
        		 {
        		  float f1,f2,f3;
        		  
        		  f1 = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+5, 1);
        		  f2 = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+5+4, 1);
        		  f3 = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+5+8, 1);
        		  
        		  InterpretedFrame = InterpretIntegerAsInt(CNF_BLOCK_IDENT);
        		  InterpretedFrame += InterpretIntegerAsInt(CNF_BLOCK_VERSION);
				  InterpretedFrame += InterpretIntegerAsInt(Detected_Frame[BlocStart+4]);
				  InterpretedFrame += InterpretFloat(f1,6);		  
        		  InterpretedFrame += InterpretFloat(f2,6);	
        		  InterpretedFrame += InterpretFloat(f3,6);	
        		 }
            	else
            	 {
            	  // POSMAN shares the 19-byte length but holds two signed integers scaled like the
            	  // attitude angles, then an altitude float at 13.
            	  if(Detected_Frame[BlocStart+4]==CONF_IDENT_POSMAN)
            	   {
                    double Lat,Long;
                    float Alti;
                    
                    Lat  = Convert_4Bytes_to_SignedInt(Detected_Frame, BlocStart+5, 1)*1.4629180792671596e-09;
                    Long = Convert_4Bytes_to_SignedInt(Detected_Frame, BlocStart+5+4, 1)*1.4629180792671596e-09;
                    Alti  = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+5+8, 1);
        		    
                    InterpretedFrame = InterpretIntegerAsInt(CNF_BLOCK_IDENT);
		      	    InterpretedFrame += InterpretIntegerAsInt(CNF_BLOCK_VERSION);
					InterpretedFrame += InterpretIntegerAsInt(Detected_Frame[BlocStart+4]);
					InterpretedFrame += InterpretDouble(Lat,8);		  
        		    InterpretedFrame += InterpretDouble(Long,8);	
        		    InterpretedFrame += InterpretFloat(Alti,6);
            	   }
            	  else
                   {InterpretedFrame = "CNF datas : Decoding not supported for the ID = " + Integer.toString(Detected_Frame[BlocStart+4]);}
            	 }
			   }

		      else if(Detected_Frame[BlocStart+1]==CNF_BLOCK_LENGTH_23BYTES)
			   {
            	// SN_NUMBER carries 16 characters from offset 5 to 20, so 4 + 1 + 16 + 2 = 23.
            	// Zero characters are dropped from the printed text.
            	if(Detected_Frame[BlocStart+4]==CONF_IDENT_SN_NUMBER)
        		 {
        		  int i;
        		  char[]SnNumber;
        		  SnNumber = new char[16];
        		  
        		  for(i=0;i<16;i++)
        		   {SnNumber[i] = (char)Detected_Frame[BlocStart+5+i];}
        		  
                  InterpretedFrame = InterpretIntegerAsInt(CNF_BLOCK_IDENT);
        		  InterpretedFrame += InterpretIntegerAsInt(CNF_BLOCK_VERSION);
        		  InterpretedFrame += InterpretIntegerAsInt(Detected_Frame[BlocStart+4]);
        		  for(i=0;i<16;i++)
        		   {if(SnNumber[i]!=0)
					  {InterpretedFrame += SnNumber[i];}}
                  InterpretedFrame += " ";
        		 }
        		 else
        		  {InterpretedFrame = "CNF datas : Decoding not supported for the ID = " + Integer.toString(Detected_Frame[BlocStart+4]);}
			   }
		      
		      else if(Detected_Frame[BlocStart+1]==CNF_BLOCK_LENGTH_33BYTES)
			   {
            	// DPSETTINGS mixes floats and bytes: f1 at 5, f2 at 9, byte i1 at 13, f3 at 14, f4
            	// at 18, byte i2 at 22, f5 at 23 and f6 at 27. That gives 4 + 1 + 26 + 2 = 33.
            	if(Detected_Frame[BlocStart+4]==CONF_IDENT_DPSETTINGS)
        		 {
        		  float f1,f2,f3,f4,f5,f6;
        		  int i1,i2;
        		  
        		  f1 = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+5, 1);
        		  f2 = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+5+4, 1);
        		  i1 = Detected_Frame[BlocStart+5+8];
        		  f3 = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+5+9, 1);
        		  f4 = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+5+13, 1);
        		  i2 = Detected_Frame[BlocStart+5+17];
        		  f5 = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+5+18, 1);
        		  f6 = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+5+22, 1);
        		  
        		  InterpretedFrame = InterpretIntegerAsInt(CNF_BLOCK_IDENT);
            	  InterpretedFrame += InterpretIntegerAsInt(CNF_BLOCK_VERSION);
			      InterpretedFrame += InterpretIntegerAsInt(Detected_Frame[BlocStart+4]);
			      InterpretedFrame += InterpretFloat(f1,6);		  
        		  InterpretedFrame += InterpretFloat(f2,6);	
        		  InterpretedFrame += InterpretIntegerAsInt(i1);
        		  InterpretedFrame += InterpretFloat(f3,6);		  
        		  InterpretedFrame += InterpretFloat(f4,6);	
        		  InterpretedFrame += InterpretIntegerAsInt(i2);
        		  InterpretedFrame += InterpretFloat(f5,6);		  
        		  InterpretedFrame += InterpretFloat(f6,6);	
        		 }
        		 else
        		  {InterpretedFrame = "CNF datas : Decoding not supported for the ID = " + Integer.toString(Detected_Frame[BlocStart+4]);}
			   }
			 }		  
		 }
		 
		else
		 {InterpretedFrame = "Decoding not supported for the telegram ID = "+ Integer.toString(Detected_Frame[BlocStart+2]);}
		 
		// KEY blocks add their own lines to the list
		if(Detected_Frame[BlocStart+2]!=KEY_BLOCK_IDENT)
		 {InterpretedFrame_AddToList(InterpretedFrame);} // InterpretedFrame_AddToList
		// Every path that reaches this point returns 0. For every ident except KEY, the line was
		// added just above, including the not-supported message for idents with no branch, such as
		// STA, MANS and LOGB.
		return 0;
	}

	
	
	/**
	 * Adds up every byte from BlocStart up to, but not including, the last two, and compares the
	 * total with the 2-byte value stored in those last two. For a 6-byte telegram starting 0x24
	 * 0x06 0x11 0x20, the sum is 36+6+17+32 = 91, so the checksum bytes must decode to 91. Nb must
	 * be at least 2 for the checksum position to lie inside the frame.
	 */
	private boolean IsChecksumValid(byte[] Frame, int BlocStart, int Nb)
	 {
	  int i;
	  int sum,chk_read;

	  sum = 0;
	  // Compute Byte Sum
	  for(i=BlocStart;i<(BlocStart + Nb - 2);i++)
	  {
		  // The mask turns each signed byte into 0 to 255, so a byte 0xFF adds 255 rather than -1.
		  sum = sum + (Frame[i]&0x000000FF);
	  }
	  chk_read = Convert_2Bytes_to_UnsignedInt(Frame,BlocStart + Nb - 2,1);

	  if (chk_read == sum)
	   {
	    return true;
	   }
	  else
	   {
	    return false;
	   }	
	 }	

	
	/**
	 * Builds an IMU2 line in the order of the IMU2 heading row: ident, version, time with 8
	 * decimals, counter, key id, the six decoded Fog and Acc floats, and the sensor status in hex.
	 * It must only be called after the KEY branch has set the six floats.
	 */
	private String FormatImu2DecodedLine(ImuBlk_Item BlkItem)
	 {
	  String formatted_line;
	  
      formatted_line    = InterpretIntegerAsInt(IMU2_BLOCK_IDENT);
      formatted_line   += InterpretIntegerAsInt(IMU2_BLOCK_VERSION);
      // Fog and Acc use InterpretFloat with no precision argument, unlike the 6-decimal floats of
      // the other blocks.
      formatted_line   += InterpretDouble(BlkItem.Time,8);
      formatted_line   += InterpretIntegerAsInt(BlkItem.Counter);
      formatted_line   += InterpretIntegerAsInt(BlkItem.KeyId);
      formatted_line   += InterpretFloat(BlkItem.Fog1Rot);
	  formatted_line   += InterpretFloat(BlkItem.Fog2Rot);
	  formatted_line   += InterpretFloat(BlkItem.Fog3Rot);
	  formatted_line   += InterpretFloat(BlkItem.Acc1Speed);
	  formatted_line   += InterpretFloat(BlkItem.Acc2Speed);
	  formatted_line   += InterpretFloat(BlkItem.Acc3Speed);
	  formatted_line   += InterpretIntegerAsHex((int)BlkItem.SensorSta); 
	  
	  return formatted_line;
	 }
	
	/**
	 * Subtracts 273.15 in double and narrows the result to float, so 300 K gives 26.85 °C. Values
	 * below 273.15 K come out negative.
	 */
	private float Kelvin_To_DegCelsius(float KTemp)
	{
	 float DegCelsiusTemp; 
		
	 DegCelsiusTemp = (float)(KTemp - 273.15); 
		
	 return DegCelsiusTemp;
	}
	
	/**
	 * Holds IMU2 items waiting for their KEY block. An item leaves when it is decoded, when the
	 * buffer reaches MAXNB_FRAMES_IMU and is cleared, or on re-initialisation.
	 */
	private ArrayList ImuBlk_ItemList = new ArrayList(); 
	/**
	 * An array of MAXNB_FRAMES_IMU DataBlk_Item references, all null when created.
	 */
	DataBlk_Item datablk_item[] = new DataBlk_Item[MAXNB_FRAMES_IMU];
	/**
	 * Number of IMU2 blocks decoded in the current batch. It goes back to zero once a KEY pass
	 * leaves the buffer empty.
	 */
	private int Nb_ImuBlk_Decoded = 0;
	/**
	 * The count saved before that reset, read by the message printed when every buffered block
	 * matched.
	 */
	private int Nb_ImuBlk_Decoded_mem = 0;
	/**
	 * Set to 1 after a KEY pass in which every buffered block matched or the buffer was empty, and
	 * to 0 if any block with another key id stayed behind.
	 */
	private int Usefull_KeyId = 0;
	
	/* ********** CONSTANT DEFINITIONS *************/
	public static final int HEADER_BYTE  	           = 0x24;
	
	/**
	 * Caps ImuBlk_ItemList. The same value is also given to SetMaximumFramesNumber and sizes
	 * datablk_item.
	 */
	public static final int MAXNB_FRAMES_IMU  	       = 24000;
	// Blocks Ident
	public static final int BT_BLOCK_IDENT  	       = 1;
	public static final int GPS1_BLOCK_IDENT  	       = 2;
	public static final int DEPTH_BLOCK_IDENT  	       = 3;
	public static final int USBL_BLOCK_IDENT  	       = 4;
	public static final int UTC_BLOCK_IDENT  	       = 5;
	public static final int WT_BLOCK_IDENT  	       = 6;
	public static final int GPS2_BLOCK_IDENT  	       = 7;
	public static final int LBL_BLOCK_IDENT  	       = 8;
	public static final int LOGEM_BLOCK_IDENT  	       = 9;
	
	public static final int GPSM_BLOCK_IDENT  	       = 13;
	
	public static final int EVM_BLOCK_IDENT  	       = 15;
	public static final int TEM_BLOCK_IDENT  	       = 16;
	public static final int IMU2_BLOCK_IDENT           = 17;
	public static final int NAV_BLOCK_IDENT  	       = 18;
	public static final int KAL_BLOCK_IDENT   	       = 19;
	public static final int CNF_BLOCK_IDENT   	       = 20;
	public static final int PLATT_BLOCK_IDENT   	   = 21;
	public static final int KEY_BLOCK_IDENT   	       = 22;	
	/**
	 * STA, MANS and LOGB have idents here but no decoding branch, so their telegrams produce the
	 * not-supported message.
	 */
	public static final int STA_BLOCK_IDENT  	       = 23;
	public static final int DMI_BLOCK_IDENT  	       = 24;
	public static final int DOV_BLOCK_IDENT  	       = 35;
	public static final int HEXAPOD_BLOCK_IDENT        = 36;
	public static final int MANS_BLOCK_IDENT           = 37;
	public static final int LOGB_BLOCK_IDENT           = 38;

	// Blocks version
	public static final int IMU2_BLOCK_VERSION         = 32;
	/**
	 * The versions are compared with byte 3 as a signed Java byte. All of them are below 128, so
	 * the comparison works on the raw byte.
	 */
	public static final int KEY_BLOCK_VERSION          = 16;
	public static final int NAV_BLOCK_VERSION20        = 32;
	public static final int NAV_BLOCK_VERSION21        = 33;
	public static final int KAL_BLOCK_VERSION          = 17;
	public static final int CNF_BLOCK_VERSION          = 16;
	public static final int TEM_BLOCK_VERSION          = 17;
	public static final int BT_BLOCK_VERSION           = 18;
	public static final int GPS_BLOCK_VERSION          = 21; 
	public static final int DEPTH_BLOCK_VERSION        = 19;
	public static final int USBL_BLOCK_VERSION         = 20;
	public static final int UTC_BLOCK_VERSION          = 19;
	public static final int WT_BLOCK_VERSION           = 18;
	public static final int LBL_BLOCK_VERSION          = 19;
	public static final int LOGEM_BLOCK_VERSION        = 18;
	public static final int EVM_BLOCK_VERSION          = 17;
	public static final int PLATT_BLOCK_VERSION        = 16;
	public static final int DOV_BLOCK_VERSION          = 16;
	/**
	 * The STA, MANS and LOGB versions are never compared against, because those idents are not
	 * decoded.
	 */
	public static final int STA_BLOCK_VERSION          = 16;
	public static final int DMI_BLOCK_VERSION          = 16;
	
	public static final int HEXAPOD_BLOCK_VERSION      = 16;
	public static final int MANS_BLOCK_VERSION         = 16;
	public static final int LOGB_BLOCK_VERSION         = 16;

	// CNF Y Fields
	public static final int CNF_BLOCK_LENGTH_8BYTES     = 8;
	/**
	 * Compared with byte 1 of a CNF telegram to choose its layout. Each value equals the four
	 * leading bytes, the id byte, the payload and the two checksum bytes.
	 */
	public static final int CNF_BLOCK_LENGTH_9BYTES     = 9;
	public static final int CNF_BLOCK_LENGTH_11BYTES     = 11;
	public static final int CNF_BLOCK_LENGTH_12BYTES     = 12;
	public static final int CNF_BLOCK_LENGTH_14BYTES     = 14;
	public static final int CNF_BLOCK_LENGTH_15BYTES     = 15;
	public static final int CNF_BLOCK_LENGTH_19BYTES     = 19;
	public static final int CNF_BLOCK_LENGTH_23BYTES     = 23;
	public static final int CNF_BLOCK_LENGTH_33BYTES     = 33;
	
	// CNF Identification codes
	public static final int CONF_IDENT_IDORIENT			= 0x00;
	/**
	 * Compared with byte 4 of a CNF telegram. Each id is decoded only under the length whose
	 * branch lists it, and any other pairing produces the not-supported message.
	 */
	public static final int CONF_IDENT_MESACRT			= 0x01;
	public static final int CONF_IDENT_BLV0				= 0x02;
	public static final int CONF_IDENT_BLV1				= 0x03;
	public static final int CONF_IDENT_BLV2				= 0x04;
	public static final int CONF_IDENT_BLV3				= 0x05;
	public static final int CONF_IDENT_COG				= 0x06;
	public static final int CONF_IDENT_GPS1_BLV			= 0x07;
	public static final int CONF_IDENT_GPS2_BLV			= 0x08;
	public static final int CONF_IDENT_GPSM_BLV			= 0x09;
	public static final int CONF_IDENT_USBL1_BLV		= 0x0A;
	public static final int CONF_IDENT_USBL2_BLV		= 0x0B;
	public static final int CONF_IDENT_USBL3_BLV		= 0x0C;
	public static final int CONF_IDENT_LBL_BLV			= 0x0D;
	public static final int CONF_IDENT_DVL1_BLV			= 0x0E;
	public static final int CONF_IDENT_DVL1_MESACRT		= 0x0F;
	public static final int CONF_IDENT_DVL1_FE			= 0x10;
	public static final int CONF_IDENT_DEPTH_BLV		= 0x11;
	public static final int CONF_IDENT_EMLOG1_BLV		= 0x12;
	public static final int CONF_IDENT_EMLOG2_BLV		= 0x13;
	public static final int CONF_IDENT_USBL1_TPNAME     = 0x14;
	public static final int CONF_IDENT_USBL2_TPNAME     = 0x15;
	public static final int CONF_IDENT_USBL3_TPNAME     = 0x16;
	public static final int CONF_IDENT_DVLPRMCOURANT    = 0x17;
	public static final int CONF_IDENT_POSMAN           = 0x18;
	
	public static final int CONF_IDENT_MODFCT_START     = 0x19;
	public static final int CONF_IDENT_MODFCT_ZUP       = 0x1A;
	public static final int CONF_IDENT_MODFCT_ALTI      = 0x1B;
	public static final int CONF_IDENT_HEAVE_MODE       = 0x1C;
	public static final int CONF_IDENT_SYSTEM_GEN       = 0x1D;
	public static final int CONF_IDENT_ALGO_CNF         = 0x1E;
	public static final int CONF_IDENT_SN_NUMBER        = 0x1F;
	public static final int CONF_IDENT_CDSPFRM_VER      = 0x20;
	public static final int CONF_IDENT_CINTFRM_VER      = 0x21;
	public static final int CONF_IDENT_ALGSIM_VER       = 0x22;
	public static final int CONF_IDENT_DPSETTINGS       = 0x23;
	public static final int CONF_IDENT_ODO_BLV        = 0x24;
	public static final int CONF_IDENT_ODO_MESACRT    = 0x25;
	public static final int CONF_IDENT_ODO_FE         = 0x26;
	public static final int CONF_IDENT_EMBEDDED_GPS            = 0x27;
	public static final int CONF_IDENT_MODFCT_SYST    = 0x28;
	public static final int CONF_IDENT_DPSETTINGS2    = 0x29;
	public static final int CONF_IDENT_TIMESYNCMODE   = 0x2A;
	
	
	/**
	 * Created in the constructor and shared by the push and pop in InterpretFrame, so bytes pushed
	 * in one call can come out in a later pop.
	 */
	DecoderFIFO FIFO;
}
