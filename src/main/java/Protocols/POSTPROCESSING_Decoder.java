/*
 * Turns a stream of binary telegrams into text lines, one per telegram, as a subclass of Decoder.
 * Each detected frame passes through the FIFO in InterpretFrame and then goes to
 * ProcessDetectedTelegram. That method checks a 16-bit additive checksum, branches on the
 * identifier byte at offset 2 and the version byte at offset 3, reads fields at fixed offsets and
 * appends a labelled line. IMU2 telegrams arrive with XOR-scrambled fields, so they wait in
 * ImuBlk_ItemList until a KEY telegram with the same key identifier arrives; then they are
 * unscrambled, formatted by FormatImu2DecodedLine and appended. The pending list, the decoded
 * counters and the last key values are shared across calls, and ReInitialize_SpecificParameters
 * resets only part of that state.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.DecoderFIFO;
import VelnoDex.Encoder;

import java.util.ArrayList;

/*============================================================================================================
 *	Class Implements the ROVINS Postprocessing binary format decoder
 *============================================================================================================
 */

//============================================================================================================
public class POSTPROCESSING_Decoder extends Decoder
{ 
//============================================================================================================
//
//Constructor
//
//============================================================================================================
	//........................................................................................................
	public            POSTPROCESSING_Decoder(Encoder Encod)
	{
	
		SetCurvePlotImplementation(false);
		
		// The same limit, MAXNB_FRAMES_IMU (12000), also caps the pending IMU2 list in
		// ProcessDetectedTelegram, so changing the constant affects both.
		SetMaximumFramesNumber(MAXNB_FRAMES_IMU);
		
		//allocation of the internal FIFO buffer of the decoder. 
		//It is the buffer used to store ALL the head-block frames detected
		//by the decoder
		FIFO = new DecoderFIFO(6500);

		// DecodeInit receives a one-byte start pattern that holds only HEADER_BYTE. HEADER_BYTE is
		// a compile-time constant that fits in a byte, which is why the assignment below needs no
		// cast.
		byte [] Start = new byte[1];
		Start[0] = HEADER_BYTE;
		DecodeInit(0,0,Start,1,1,0,1);
		
	}

//============================================================================================================
//
//Re-Initialize EVERYTHING
//
//============================================================================================================
	//........................................................................................................
	public	      void        ReInitialize_SpecificParameters()
	{
		// Drops every IMU2 item still waiting for its key and zeroes both counters.
		// KeyBlk_KeyId_Prec and the six remembered key values are left as they are, so a KEY
		// telegram after reinitialization is still compared against the last key seen before it.
		ImuBlk_ItemList.clear();
		Nb_ImuBlk_Decoded = 0;
		Save_Nb_ImuBlk_Decoded = 0;
	}

//============================================================================================================
//
//This function returns the decoder file heading.
//
//============================================================================================================
  	//........................................................................................................
	public	      String      GetFileHeading()
	{
		String sep;
		
		// Only the flow type chooses the heading: type 1 gets a carriage return and every other
		// value gets a single space.
		if (Info.GetFlowType() == 1)
		{
			sep="\t";
			return "\r";
		}
		else
			return " ";
	}
		
//============================================================================================================
//
//This function is called each time the Decoder detects a frame from the input flow
//
//============================================================================================================
	//........................................................................................................
	public 	      int   	  InterpretFrame(byte[] Detected_Frame, int Size)
	{
		byte [] PopTelegramList = new byte[1024];
	
		// Each call pushes one frame of Size bytes and pops one. ProcessDetectedTelegram reads the
		// popped array with that same Size, so its checksum range and field offsets apply to the
		// popped bytes.
		FIFO.FIFO_Push(Bytes_Frame,Size);
		PopTelegramList = FIFO.FIFO_Pop();
		
		ProcessDetectedTelegram(PopTelegramList,Size);
		
		// The result is 0 on every path, whatever the telegram held and whether or not it was
		// decoded.
		return 0;	
	}

//============================================================================================================
//
//ProcessDetectedTelegram
//
//============================================================================================================
	
	//........................................................................................................
        public int ProcessDetectedTelegram(byte [] Detected_Frame, int Length)
        {
		// All offsets below are relative to BlocStart, which stays 0. Byte +1 is read as a length
		// only for configuration telegrams, +2 is the telegram identifier, +3 its version, and
		// payload fields start at +4. The last two bytes of the Length span hold the checksum.
		int BlocStart = 0;
		
		//.....................................................................................................
		//Check the checksum before analysing the Telegram
                if (IsChecksumValid(Detected_Frame,BlocStart,Length) == false)
                {
				// A telegram that fails the checksum is dropped without a trace. No line is added,
				// no pending item or key state changes, and the method still returns 0.
				return 0;
                }

		//.....................................................................................................		
		//Test Bloc identifier:
		
		if (Detected_Frame[BlocStart+2] == KEY_BLOCK_IDENT)
		{
			// A KEY telegram of another version produces only a version message: no key is applied
			// and pending IMU2 items stay in the list. Integer.toHexString sign-extends the byte,
			// so a version of 0x90 prints as ffffff90.
			if (Detected_Frame[BlocStart+3] != (byte)KEY_BLOCK_VERSION)
			{
				InterpretedFrame = "KEY___: Decoding is not intended for the version 0x"+Integer.toHexString(Detected_Frame[BlocStart+3]);		
				// The KEY branch appends its own line here, because the shared append at the end
				// of the method lies in the else part, which KEY telegrams never reach. The
				// progress line is printed for KEY telegrams of either version.
				InterpretedFrame_AddToList(InterpretedFrame);
			}
			else
			{
				// Each key is read as a 4-byte unsigned integer and held in a long, so all 32 bits
				// stay available for the byte-wise XOR further down.
				int    KeyBlk_KeyId;
				long   Fog1Rot_Key;
				long   Fog2Rot_Key;
				long   Fog3Rot_Key;
				long   Acc1Speed_Key;
				long   Acc2Speed_Key;
				long   Acc3Speed_Key;

				//.........................................................................................
				//I decode the Key telegram

				KeyBlk_KeyId = Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+4,1);
								
				// Key layout: the identifier byte at +4, then six 4-byte keys at +5, +9, +13, +17,
				// +21 and +25. They come in the same order as the six 4-byte groups of cXorFields
				// that they unscramble.
				Fog1Rot_Key   = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart+5, 1);
				Fog2Rot_Key   = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart+9, 1);
				Fog3Rot_Key   = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+13,1);
				Acc1Speed_Key = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+17,1);
				Acc2Speed_Key = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+21,1);
				Acc3Speed_Key = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+25,1);
				
				// A new key identifier replaces all remembered key values. A repeat of the same
				// identifier is expected to carry identical values. If any differs, both sets go
				// to the console, and the remembered values are kept rather than replaced.
				if (KeyBlk_KeyId != KeyBlk_KeyId_Prec)
				{
					Fog1Rot_Key_Prec = Fog1Rot_Key;
					Fog2Rot_Key_Prec = Fog2Rot_Key;
					Fog3Rot_Key_Prec = Fog3Rot_Key;
					Acc1Speed_Key_Prec = Acc1Speed_Key;
					Acc2Speed_Key_Prec = Acc2Speed_Key;
					Acc3Speed_Key_Prec = Acc3Speed_Key;
					// The identifier is stored last, after all six values, so the next KEY
					// telegram with this identifier takes the comparison branch.
					KeyBlk_KeyId_Prec = KeyBlk_KeyId;
				}
				else
				{
					// One differing key out of six is enough to trigger the report.
					if (Fog1Rot_Key_Prec != Fog1Rot_Key || Fog2Rot_Key_Prec != Fog2Rot_Key || Fog3Rot_Key_Prec != Fog3Rot_Key || 
					    Acc1Speed_Key_Prec != Acc1Speed_Key || Acc2Speed_Key_Prec != Acc2Speed_Key || Acc3Speed_Key_Prec != Acc3Speed_Key)
					{
						// Console output only: it neither stops decoding nor adds a line to the
						// decoder list, and the new values are still used to unscramble the
						// pending items below.
						System.out.println("Bad Key Repetition: "+KeyBlk_KeyId+"\n"+
							Fog1Rot_Key_Prec   + " " + Fog2Rot_Key_Prec   + " " + Fog3Rot_Key_Prec   + " " + 
							Acc1Speed_Key_Prec + " " + Acc2Speed_Key_Prec + " " + Acc3Speed_Key_Prec + "\n"+
							Fog1Rot_Key   + " " + Fog2Rot_Key   + " " + Fog3Rot_Key   + " " + 
							Acc1Speed_Key + " " + Acc2Speed_Key + " " + Acc3Speed_Key +" ");
					}
				}
				
				//.........................................................................................
				//I Decode all the storred IMU2 bloc that match the last received key bloc
				for (int N=0; N<ImuBlk_ItemList.size(); N++)
				{
					// The list is scanned by index because matching items are removed during the
					// scan. Items with other identifiers stay pending for a later KEY telegram.
					Object         o = ImuBlk_ItemList.get(N);
					ImuBlk_Item BlkItem = (ImuBlk_Item)o;
					
					// Each 4-byte key is spread lowest byte first over four consecutive bytes. For
					// Fog1Rot_Key = 0x11223344, bytes 0 to 3 are XORed with 0x44, 0x33, 0x22 and
					// 0x11. The & 0xFF keeps the int result in 0..255 before the compound
					// assignment narrows it back to a byte.
					if (KeyBlk_KeyId == BlkItem.KeyId)
					{
						// XOR is its own inverse, so applying the key bytes a second time to the
						// same item would re-scramble it. Each item must be decoded only once,
						// which holds because a decoded item is removed from the list.
						BlkItem.cXorFields[0]^= ((byte)(Fog1Rot_Key)   & 0xFF);
						BlkItem.cXorFields[1]^= ((byte)(Fog1Rot_Key>>8) & 0xFF);
						BlkItem.cXorFields[2]^= ((byte)(Fog1Rot_Key>>16)& 0xFF);
						BlkItem.cXorFields[3]^= ((byte)(Fog1Rot_Key>>24)& 0xFF);
						BlkItem.cXorFields[4]^= ((byte)(Fog2Rot_Key)   & 0xFF);
						BlkItem.cXorFields[5]^= ((byte)(Fog2Rot_Key>>8) & 0xFF);
						BlkItem.cXorFields[6]^= ((byte)(Fog2Rot_Key>>16)& 0xFF);
						BlkItem.cXorFields[7]^= ((byte)(Fog2Rot_Key>>24)& 0xFF);
						BlkItem.cXorFields[8]^= ((byte)(Fog3Rot_Key)   & 0xFF);
						BlkItem.cXorFields[9]^= ((byte)(Fog3Rot_Key>>8) & 0xFF);
						BlkItem.cXorFields[10]^= ((byte)(Fog3Rot_Key>>16)& 0xFF);
						BlkItem.cXorFields[11]^= ((byte)(Fog3Rot_Key>>24)& 0xFF);
						BlkItem.cXorFields[12]^= ((byte)(Acc1Speed_Key)  & 0xFF);
						BlkItem.cXorFields[13]^= ((byte)(Acc1Speed_Key>>8) & 0xFF);
						BlkItem.cXorFields[14]^= ((byte)(Acc1Speed_Key>>16)& 0xFF);
						BlkItem.cXorFields[15]^= ((byte)(Acc1Speed_Key>>24)& 0xFF);
						BlkItem.cXorFields[16]^= ((byte)(Acc2Speed_Key)  & 0xFF);
						BlkItem.cXorFields[17]^= ((byte)(Acc2Speed_Key>>8) & 0xFF);
						BlkItem.cXorFields[18]^= ((byte)(Acc2Speed_Key>>16)& 0xFF);
						BlkItem.cXorFields[19]^= ((byte)(Acc2Speed_Key>>24)& 0xFF);
						BlkItem.cXorFields[20]^= ((byte)(Acc3Speed_Key)  & 0xFF);
						BlkItem.cXorFields[21]^= ((byte)(Acc3Speed_Key>>8) & 0xFF);
						BlkItem.cXorFields[22]^= ((byte)(Acc3Speed_Key>>16)& 0xFF);
						BlkItem.cXorFields[23]^= ((byte)(Acc3Speed_Key>>24)& 0xFF);
						// The float conversions read the unscrambled bytes, so they must come
						// after all 24 XOR steps. The groups at offsets 0, 4, 8, 12, 16 and 20
						// line up with the six keys in order.
						BlkItem.Fog1Rot   = Convert_4Bytes_to_Float(BlkItem.cXorFields,0,1);
						BlkItem.Fog2Rot   = Convert_4Bytes_to_Float(BlkItem.cXorFields,4,1);
						BlkItem.Fog3Rot   = Convert_4Bytes_to_Float(BlkItem.cXorFields,8,1);
                                              	BlkItem.Acc1Speed = Convert_4Bytes_to_Float(BlkItem.cXorFields,12,1);
                                              	BlkItem.Acc2Speed = Convert_4Bytes_to_Float(BlkItem.cXorFields,16,1);
                                              	BlkItem.Acc3Speed = Convert_4Bytes_to_Float(BlkItem.cXorFields,20,1);
						
						//And then I transform the IMU2 bloc item in an Decoded Line and I add this 
                                                //decoded line to the Decoder List
                                                InterpretedFrame = FormatImu2DecodedLine(BlkItem);
						InterpretedFrame_AddToList(InterpretedFrame);
						// Counts decoded items across KEY telegrams until the list empties, so the
						// total can cover several keys.
						Nb_ImuBlk_Decoded++;
						// Removing at N shifts every later item down one place, and N-- makes the
						// loop look at index N again. With [A(5), B(5), C(7)] and key 5, A is
						// removed and N returns to 0; B is then decoded and removed, and C stays
						// pending.
						ImuBlk_ItemList.remove(N);
						N--;
					}
				}
				// The count is copied before the block below may zero Nb_ImuBlk_Decoded, so the
				// progress line printed afterwards still shows how many items were decoded.
				Save_Nb_ImuBlk_Decoded = Nb_ImuBlk_Decoded;
				
				//.........................................................................................
				//If I've decoded all the available IMU2 bloc (with the same key identifier) then
				//I empty the list of remaining IMU2 bloc.
				//Other case will corresponds to a situation where the first KEY bloc is detected
				//AFTER the first IMU2 bloc. One has then to care about the first KEY bloc received
				//DURING the navigation
				if (Nb_ImuBlk_Decoded !=0 && ImuBlk_ItemList.isEmpty())
				{
					// Nb_ImuBlk_Decoded is reset together with the list, so it counts only
					// items decoded since the list was last emptied.
					ImuBlk_ItemList.clear();
					Nb_ImuBlk_Decoded = 0;
					GetInterpretedFrameNb();
				}

			}

			//.........................................................................................
			//I print on the screen the current statistics
			System.out.println("Decoding... ["+Integer.toString(Save_Nb_ImuBlk_Decoded)+
						"]["+
						Integer.toString(ImuBlk_ItemList.size())+
						"]"
			);
					
		}
		else
		{
		// Only a valid IMU2 telegram returns from inside this chain. Every other branch, down to
		// the unknown-identifier case, just leaves its text in InterpretedFrame for the single
		// append after the chain.
		if (Detected_Frame[BlocStart+2] == IMU2_BLOCK_IDENT)
		{
			// A valid IMU2 telegram produces no line yet. Its fields are read only after a
			// matching KEY telegram unscrambles them, so the item is stored and the method
			// returns.
			if (Detected_Frame[BlocStart+3] == (byte)IMU2_BLOCK_VERSION)
			{
				//.........................................................................................
				//Add the IMU2 bloc to the list of bloc in waiting for decoding					
				if (ImuBlk_ItemList.size() > MAXNB_FRAMES_IMU)
				{
					// The list is cleared when it already holds more than MAXNB_FRAMES_IMU items,
					// so it never grows past 12001. At that size the next IMU2 telegram discards
					// every waiting item before it is added itself, and the discarded items are
					// never decoded.
					ImuBlk_ItemList.clear();
				}
				// The item is built from the whole frame and BlocStart. The KEY branch later uses
				// its KeyId, cXorFields, Counter, SensorSta and Time.
				ImuBlk_Item          imublk_item = new ImuBlk_Item(Detected_Frame,BlocStart);
				ImuBlk_ItemList.add(imublk_item);
				return 0;
			}
			else 
			{
				// An IMU2 telegram with a different version is not stored. Like every other
				// identifier, it becomes a version message that is appended after the chain.
				InterpretedFrame = "IMU2___: Decoding is not intended for the version 0x"+Integer.toHexString(Detected_Frame[BlocStart+3]);		
			}
		}
		else if (Detected_Frame[BlocStart+2] == NAV_BLOCK_IDENT)
		{
			// NAV layout: time at +4; heading as an unsigned 4-byte value; roll and pitch as
			// signed 4-byte values; latitude and longitude as 8-byte doubles at +20 and +28; then
			// seven 4-byte floats from +36 to +60.
			if (Detected_Frame[BlocStart+3] != (byte)NAV_BLOCK_VERSION)
			{
				InterpretedFrame = "NAV___: Decoding is not intended for the version 0x"+Integer.toHexString(Detected_Frame[BlocStart+3]);
			}	
			else 
			{
			
				double Time,Heading,Roll,Pitch,Lat,Long;
				float Altitude,NSpeed,ESpeed,VSpeed;
				float Hstd,Rstd,Pstd;
				// dec is a shift added to every offset after the time field. At 0, the offsets are
				// exactly as written.
				int dec = 0;
				
				// Time counts are scaled by 1e-4, so a raw value of 123456 gives 12.3456. Every
				// telegram type below converts its time the same way.
				Time = 1e-4*(double)Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart+4, 1);
				// Heading is read as unsigned, and roll and pitch as signed, all with the same
				// scale factor. A raw count of 1000000 gives about 0.00146291808. The output
				// multiplies each result once more, by 57.29577951308232.
				Heading = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart+8+dec, 1)*1.4629180792671596e-09;
				Roll    = Convert_4Bytes_to_SignedInt  (Detected_Frame, BlocStart+12+dec, 1)*1.4629180792671596e-09;
				Pitch   = Convert_4Bytes_to_SignedInt  (Detected_Frame, BlocStart+16+dec, 1)*1.4629180792671596e-09;
				// Latitude and longitude are taken as doubles without scaling and get the same
				// 57.29577951308232 multiplication when printed.
				Lat    = Convert_8Bytes_to_Double(Detected_Frame, BlocStart+20+dec, 1);
				Long   = Convert_8Bytes_to_Double(Detected_Frame, BlocStart+28+dec, 1);
				// Altitude and the three speeds are printed exactly as decoded.
				Altitude = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+36+dec, 1);
				NSpeed = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+40+dec, 1);
                              	ESpeed = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+44+dec, 1);
                               	VSpeed = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+48+dec, 1);
                               	Hstd   = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+52+dec, 1);
                               	Rstd   = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+56+dec, 1);
                               	Pstd   = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+60+dec, 1);
				
				// The integer 17 and the three zero hex fields after the label are fixed values
				// that are not read from the telegram.
				InterpretedFrame = "NAV___:";
				InterpretedFrame+= InterpretIntegerAsInt(17);
				InterpretedFrame+= InterpretIntegerAsHex(0);
				InterpretedFrame+= InterpretIntegerAsHex(0);
				InterpretedFrame+= InterpretIntegerAsHex(0);
				
				
				// Sections are separated by |: the fixed fields, then attitude, then position with
				// altitude, then velocity, and time last.
				InterpretedFrame+= "|";
				InterpretedFrame+= InterpretDouble(Heading*57.29577951308232, 8);
				InterpretedFrame+= InterpretDouble(Roll*57.29577951308232, 8);
				InterpretedFrame+= InterpretDouble(Pitch*57.29577951308232, 8);
				InterpretedFrame+= "|";
				InterpretedFrame+= InterpretDouble(Lat*57.29577951308232, 8);
				InterpretedFrame+= InterpretDouble(Long*57.29577951308232, 8);
				InterpretedFrame+= InterpretFloat(Altitude, 6);
				InterpretedFrame+= "|";
				InterpretedFrame+= InterpretFloat(NSpeed, 6);
				InterpretedFrame+= InterpretFloat(ESpeed, 6);
				InterpretedFrame+= InterpretFloat(VSpeed, 6);
				InterpretedFrame+= "|";
				// In NAV, time is the last column, while WT, DEPTH, TEM and several others print
				// it first.
				InterpretedFrame+= InterpretDouble(Time, 8);

			}
				
				
		}
		else if (Detected_Frame[BlocStart+2] == GPS1_BLOCK_IDENT || Detected_Frame[BlocStart+2] == GPS2_BLOCK_IDENT || Detected_Frame[BlocStart+2] == GPSM_BLOCK_IDENT)
		{			
			// GPS1, GPS2 and GPSM telegrams share one layout and one version constant; only the
			// line label differs.
			if (Detected_Frame[BlocStart+3] == (byte)GPS_BLOCK_VERSION)
			{			
				double Time,Lat,Long;
				float Altitude;
				int Quality;
				float NStd,EStd,VStd,latency;           
				int RejMode;
				float GeoidalSep, CovLatLong;
				
				Time     = 1e-4*(double)Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart+4, 1);
                        	// Single-byte fields such as Quality and RejMode are read as signed
                        	// Java bytes, so raw values 0x80 to 0xFF come out as -128 to -1.
                        	Quality  = Detected_Frame[BlocStart+8];
				// Latitude starts at +9 because the one-byte quality field sits at +8. The fields
				// follow with no padding, so the RejMode byte at +41 sits between VStd at +37 and
				// CovLatLong at +42.
				Lat      = Convert_8Bytes_to_Double   (Detected_Frame, BlocStart+9, 1);
                                Long     = Convert_8Bytes_to_Double   (Detected_Frame, BlocStart+17, 1);
                                Altitude = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+25, 1);
                                NStd     = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+29, 1);
                                EStd     = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+33, 1);
                                VStd     = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+37, 1);
                                RejMode  = Detected_Frame[BlocStart+41];
                                CovLatLong = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+42, 1);
                                latency  = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+46, 1);
                                GeoidalSep = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+50, 1);
                        
				
				// Exactly one of these three tests matches, because this branch is entered only
				// for these three identifiers.
				if (Detected_Frame[BlocStart+2] == GPS1_BLOCK_IDENT)
					InterpretedFrame = "GPS___:";
                                if (Detected_Frame[BlocStart+2] == GPS2_BLOCK_IDENT)
                                        InterpretedFrame = "GPS2__:";
                                if (Detected_Frame[BlocStart+2] == GPSM_BLOCK_IDENT)
                                        InterpretedFrame = "GPSM__:";
				
				// The output order differs from the wire order: position and quality come first,
				// then the three deviations with the covariance, then reject mode and latency,
				// then geoidal separation, with time last. 20 is a fixed value after the label.
				InterpretedFrame+= InterpretIntegerAsInt(20);
				InterpretedFrame+= InterpretDouble(Lat*57.29577951308232, 8);
				InterpretedFrame+= InterpretDouble(Long*57.29577951308232, 8);
				InterpretedFrame+= InterpretFloat (Altitude, 6);
				InterpretedFrame+= InterpretIntegerAsInt(Quality);
				InterpretedFrame+= "|";
				InterpretedFrame+= InterpretFloat(NStd, 6);
				InterpretedFrame+= InterpretFloat(EStd, 6);
				InterpretedFrame+= InterpretFloat(VStd, 6);
				InterpretedFrame+= InterpretFloat(CovLatLong, 6);
				InterpretedFrame+= "|";
				// The reject mode is printed in hex here, while WT, DEPTH, BT and others print
				// theirs as an integer.
				InterpretedFrame+= InterpretIntegerAsHex(RejMode);
				InterpretedFrame+= InterpretFloat(latency, 6);
				InterpretedFrame+= "|";
				InterpretedFrame+= InterpretFloat(GeoidalSep, 6);
				InterpretedFrame+= "|";
				InterpretedFrame+= InterpretDouble(Time, 8);
			}
			else
			{
				// Each version message names the variant by its identifier.
				if(Detected_Frame[BlocStart+2] == GPS1_BLOCK_IDENT)	
					InterpretedFrame  = "GPS1__: Decoding is not intended for the version 0x"+Integer.toHexString(Detected_Frame[BlocStart+3]);
				if(Detected_Frame[BlocStart+2] == GPS2_BLOCK_IDENT)	
					InterpretedFrame  = "GPS2__: Decoding is not intended for the version 0x"+Integer.toHexString(Detected_Frame[BlocStart+3]);
				if(Detected_Frame[BlocStart+2] == GPSM_BLOCK_IDENT)	
					InterpretedFrame  = "GPSM__: Decoding is not intended for the version 0x"+Integer.toHexString(Detected_Frame[BlocStart+3]);		
			}
			
		}
		else if (Detected_Frame[BlocStart+2] == WT_BLOCK_IDENT)
		{	
			// WT layout: time at +4, nine 4-byte floats from +8 to +40, the reject byte at +44 and
			// latency at +45. The line prints them in that order, starting with time.
			if (Detected_Frame[BlocStart+3] != (byte)WT_BLOCK_VERSION)
			{
				InterpretedFrame = "WT____: Decoding is not intended for the version 0x"+Integer.toHexString(Detected_Frame[BlocStart+3]);
			}
			else
			{			
				double Time;
                        	float SpeedX, SpeedY, SpeedZ, Sos1, Sos2, Altitude;
                  	   	float Xstd, Ystd, Zstd, Latency;             
                        	int  RejMode;
                        
                        	Time          = 1e-4*(double)Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart+4, 1);
                        	SpeedX        = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+8, 1);
                        	SpeedY        = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+12, 1);
                                SpeedZ        = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+16, 1);
                                Sos1          = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+20, 1);
                                Sos2          = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+24, 1);
                                Altitude      = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+28, 1);
                                Xstd          = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+32, 1);
                                Ystd          = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+36, 1);
                                Zstd          = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+40, 1);
                                // The reject byte at +44 breaks the 4-byte spacing, so latency
                                // starts at the odd offset +45.
                                RejMode       = Detected_Frame[BlocStart+44];
                                Latency       = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+45, 1);
				
				InterpretedFrame = "WT____: ";
				InterpretedFrame+= InterpretDouble(Time, 8);
				InterpretedFrame+= InterpretFloat(SpeedX, 6);
				InterpretedFrame+= InterpretFloat(SpeedY, 6);
				InterpretedFrame+= InterpretFloat(SpeedZ, 6);
				InterpretedFrame+= InterpretFloat(Sos1, 6);
				InterpretedFrame+= InterpretFloat(Sos2, 6);
				InterpretedFrame+= InterpretFloat(Altitude, 6);
				InterpretedFrame+= InterpretFloat(Xstd, 6);
				InterpretedFrame+= InterpretFloat(Ystd, 6);
				InterpretedFrame+= InterpretFloat(Zstd, 6);
				InterpretedFrame+= InterpretIntegerAsInt(RejMode);
				InterpretedFrame+= InterpretFloat(Latency, 6);
			}
		}
		else if (Detected_Frame[BlocStart+2] == UTC_BLOCK_IDENT)
		{ 
			// UTC layout: two scaled times at +4 and +8, day and month as single bytes at +12 and
			// +13, and the year as a 2-byte unsigned value at +14, so years above 255 fit.
			if (Detected_Frame[BlocStart+3] != (byte) UTC_BLOCK_VERSION)
			{
				InterpretedFrame ="UTC___:Decoding is not intended for the version 0x"+Integer.toHexString(Detected_Frame[BlocStart+3]);
			}
			else
			{	
				double Time;
                        	double UTCTime;
                        	int Day, Month, Year;
                        
                        	Time    = 1e-4*(double)Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart+4, 1);
                        	UTCTime = 1e-4*(double)Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+8, 1);
                        	Day     = Detected_Frame[BlocStart+12];
                        	Month   = Detected_Frame[BlocStart+13];
                        	Year    = Convert_2Bytes_to_UnsignedInt(Detected_Frame, BlocStart+14, 1);
				
				InterpretedFrame  = "UTC___:";
				InterpretedFrame += InterpretIntegerAsInt(18);
				// The UTC time is printed before the telegram time, followed by the date as year,
				// month, day. 18 is a fixed value after the label.
				InterpretedFrame += InterpretDouble(UTCTime, 8);
				InterpretedFrame += "|";
                                InterpretedFrame += InterpretDouble(Time, 8);
				InterpretedFrame += "|";
				InterpretedFrame+=  InterpretIntegerAsInt(Year);
				InterpretedFrame+=  InterpretIntegerAsInt(Month);
				InterpretedFrame+=  InterpretIntegerAsInt(Day);
			}
		}
		else if (Detected_Frame[BlocStart+2] == DEPTH_BLOCK_IDENT)
		{ 
			// DEPTH layout: time, then depth and its deviation, the reject byte at +16, latency at
			// +17 and pressure at +21. The line keeps that order.
			if (Detected_Frame[BlocStart+3] != (byte) DEPTH_BLOCK_VERSION)
			{
				InterpretedFrame = "DEPTH_: Decoding is not intended for the version 0x"+Integer.toHexString(Detected_Frame[BlocStart+3]);
			}
			else
			{	
				double Time;
                       		float Depth,Depthstd, Pressure,latency;
                        	int  RejMode;
                        
                        	Time       = 1e-4*(double)Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart+4, 1);
                        	Depth      = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+8, 1);
                        	Depthstd   = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+12, 1);
                        	RejMode    = Detected_Frame[BlocStart+16];
                        	latency    = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+17, 1);
                        	Pressure   = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+21, 1);
				
				InterpretedFrame  = "DEPTH_: ";
				InterpretedFrame += InterpretDouble(Time, 8);
				InterpretedFrame += InterpretFloat(Depth, 6);
				InterpretedFrame += InterpretFloat(Depthstd, 6);
				InterpretedFrame += InterpretIntegerAsInt(RejMode);
				InterpretedFrame += InterpretFloat(latency, 6);
				InterpretedFrame += InterpretFloat(Pressure, 6);
			}
		}
		else if (Detected_Frame[BlocStart+2] == USBL_BLOCK_IDENT)
		{ 
			// USBL layout: time, an identifier byte at +8, a mode byte at +9, signed scaled
			// latitude and longitude at +10 and +14, then six floats from +18 and the reject byte
			// at +42.
			if (Detected_Frame[BlocStart+3] != (byte) USBL_BLOCK_VERSION)
			{
				InterpretedFrame = "USBL__: Decoding is not intended for the version 0x"+Integer.toHexString(Detected_Frame[BlocStart+3]);
			}
			else
			{
				double Time;
                        	double  Lat,Long;
                        	int    Id;
                        	int   UsblMode;
                        	float NorthStd, EastStd, LatLongCov, AltStd, latency;
                        	float Alt;
                        	int   RejMode;
			
				Time   = 1e-4*(double)Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart+4, 1);
                        	Id      = Detected_Frame[BlocStart+8];
                        	UsblMode= Detected_Frame[BlocStart+9];
                        	// USBL latitude and longitude are 4-byte signed counts scaled like NAV
                        	// roll, not 8-byte doubles. They are printed without the
                        	// 57.29577951308232 multiplication that NAV and GPS apply.
                        	Lat     = Convert_4Bytes_to_SignedInt(Detected_Frame, BlocStart+10, 1)*1.4629180792671596e-09;
                        	Long    = Convert_4Bytes_to_SignedInt(Detected_Frame, BlocStart+14, 1)*1.4629180792671596e-09;
                        	latency = Convert_4Bytes_to_Float(Detected_Frame  , BlocStart+18, 1);
				Alt            = Convert_4Bytes_to_Float(Detected_Frame  , BlocStart+22, 1);
                                NorthStd       = Convert_4Bytes_to_Float(Detected_Frame  , BlocStart+26, 1);
                                EastStd        = Convert_4Bytes_to_Float(Detected_Frame  , BlocStart+30, 1);
                                LatLongCov     = Convert_4Bytes_to_Float(Detected_Frame  , BlocStart+34, 1);
                                AltStd         = Convert_4Bytes_to_Float(Detected_Frame  , BlocStart+38, 1);
                                RejMode= Detected_Frame[BlocStart+42];
				
				InterpretedFrame  = "USBL__: ";
				InterpretedFrame += InterpretDouble(Time, 8);
                                InterpretedFrame += InterpretIntegerAsInt(Id);
                                InterpretedFrame += InterpretIntegerAsInt(UsblMode);
                                InterpretedFrame += InterpretDouble(Lat, 8);
                                InterpretedFrame += InterpretDouble(Long, 8);
                                InterpretedFrame += InterpretFloat(latency, 6);
                                InterpretedFrame += InterpretFloat(Alt, 6);
				InterpretedFrame += InterpretFloat(NorthStd, 6);
                                InterpretedFrame += InterpretFloat(EastStd, 6);
                                InterpretedFrame += InterpretFloat(LatLongCov, 6);
                                InterpretedFrame += InterpretFloat(AltStd, 6);
                                InterpretedFrame += InterpretIntegerAsInt(RejMode);
			}
		}
		else if (Detected_Frame[BlocStart+2] == BT_BLOCK_IDENT)
		{ 
			// BT uses the same offsets as WT: time, nine floats from +8 to +40, the reject byte at
			// +44 and latency at +45, printed in that order.
			if (Detected_Frame[BlocStart+3] != (byte) BT_BLOCK_VERSION)
			{
				InterpretedFrame = "BT____: Decoding is not intended for the version 0x"+Integer.toHexString(Detected_Frame[BlocStart+3]);
			}
			else
			{	
				double Time;
				float latency;
                        	float SpeedX_Tag, SpeedY_Tag, SpeedZ_Tag;
				float DvlSos1,DvlSos2,Altitude;
                       		float  DvlStdX, DvlStdY, DvlStdZ;
                        	int    RejMode;
			
				Time        = 1e-4*(double)Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart+4, 1);
                        	SpeedX_Tag  = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+8, 1);
                        	SpeedY_Tag  = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+12, 1);
                        	SpeedZ_Tag  = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+16, 1);
                        	DvlSos1         = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+20, 1);
				DvlSos2         = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+24, 1);
                                Altitude            = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+28, 1);
				DvlStdX         = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+32, 1);
				DvlStdY         = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+36, 1);
				DvlStdZ         = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+40, 1);
                       		RejMode         = Detected_Frame[BlocStart+44];
                       		latency         = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+45, 1);
				
				InterpretedFrame  = "BT____: ";
				InterpretedFrame += InterpretDouble(Time, 8);
                                InterpretedFrame += InterpretFloat(SpeedX_Tag, 6);
                                InterpretedFrame += InterpretFloat(SpeedY_Tag, 6);
                                InterpretedFrame += InterpretFloat(SpeedZ_Tag, 6);
                                InterpretedFrame += InterpretFloat(DvlSos1, 6);
                                InterpretedFrame += InterpretFloat(DvlSos2, 6);
                                InterpretedFrame += InterpretFloat(Altitude, 6);
                                InterpretedFrame += InterpretFloat(DvlStdX, 6);
                                InterpretedFrame += InterpretFloat(DvlStdY, 6);
                                InterpretedFrame += InterpretFloat(DvlStdZ, 6);
                                InterpretedFrame += InterpretIntegerAsInt(RejMode);
                                InterpretedFrame += InterpretFloat(latency, 6);
			}
		}
		else if (Detected_Frame[BlocStart+2] == LOGEM_BLOCK_IDENT)
		{ 
			// LOGEM layout: time, an identifier byte at +8, speed and its deviation at +9 and +13,
			// the reject byte at +17 and latency at +18.
			if (Detected_Frame[BlocStart+3] != (byte) LOGEM_BLOCK_VERSION)
			{
				InterpretedFrame = "LOGEM_: Decoding is not intended for the version 0x"+Integer.toHexString(Detected_Frame[BlocStart+3]);
			}
			else
			{		
				double  Time;
                       	float Speed,Speedstd,latency;
                       	int Id;
                       	int RejMode;
				
				Time         = 1e-4*(double)Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart+4, 1);
				Id	     = Detected_Frame[BlocStart+8];
				Speed	     = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+9, 1);
				Speedstd     = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+13, 1);
				RejMode	     = Detected_Frame[BlocStart+17];
				latency      = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+18, 1);
				
				InterpretedFrame  = "LOGEM_: ";
				InterpretedFrame += InterpretDouble(Time, 8);
                                InterpretedFrame += InterpretIntegerAsInt(Id);
                                InterpretedFrame += InterpretFloat(Speed, 6);
                                InterpretedFrame += InterpretFloat(Speedstd, 6);
                                InterpretedFrame += InterpretIntegerAsInt(RejMode);
                                InterpretedFrame += InterpretFloat(latency, 6);
			}
		}
		else if (Detected_Frame[BlocStart+2] == LBL_BLOCK_IDENT )
		{ 
			// LBL layout: time, an 8-byte name at +8, signed scaled latitude and longitude at +16
			// and +20, four floats from +24 to +36, and the reject byte at +40.
			if (Detected_Frame[BlocStart+3] != (byte) LBL_BLOCK_VERSION)
			{
				InterpretedFrame = "LBL___: Decoding is not intended for the version 0x"+Integer.toHexString(Detected_Frame[BlocStart+3]);
			}
			else
			{	
				int     x;
				double  Time;
                       	double  Lat,Long;
                      		int   RejMode;
                       	float  Alt,Range,RangeStd,latency;
                       	char[] TpName = new char[8];
				
				Time = 1e-4*(double)Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart + 4, 1);
	
				for(x=0;x<8;x++)
                        	{
                                	// Each byte becomes one char. A negative byte is
                                	// sign-extended, so 0xC3 becomes the char 0xFFC3 rather than
                                	// 0x00C3.
                                	TpName[x] = (char)Detected_Frame[BlocStart + 8 + x];
                        	}
				
				Lat          = Convert_4Bytes_to_SignedInt(Detected_Frame, BlocStart+16, 1)*1.4629180792671596e-09;
                        	Long         = Convert_4Bytes_to_SignedInt(Detected_Frame, BlocStart+20, 1)*1.4629180792671596e-09;
                        	Alt          = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+24, 1);
				Range        = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+28, 1);
				latency	     = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+32, 1);
				RangeStd     = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+36, 1);
				RejMode      = Detected_Frame[BlocStart+40];

				InterpretedFrame = "LBL___: ";
				InterpretedFrame+=InterpretDouble(Time, 8);
				for(x=0;x<8;x++)
				{
					// Zero chars are skipped but do not end the name, so the bytes A, B, 0, C
					// print as ABC.
					if(TpName[x] != '\0')
					InterpretedFrame+=TpName[x];
				}
				// The name is appended as raw characters, and Info's separator is then added
				// explicitly before the numeric fields.
				InterpretedFrame+=Info.GetSeparator();
				InterpretedFrame+=InterpretDouble(Lat, 8);
				InterpretedFrame+=InterpretDouble(Long, 8);
				InterpretedFrame+=InterpretFloat (Alt, 6);
				InterpretedFrame+=InterpretFloat(Range, 6);
				InterpretedFrame+=InterpretFloat(latency, 6);
				InterpretedFrame+=InterpretFloat(RangeStd, 6);
				InterpretedFrame+=InterpretIntegerAsInt(RejMode);
			}
		}
		else if(Detected_Frame[BlocStart+2] == TEM_BLOCK_IDENT)
		{
			// TEM carries eight temperatures as floats from +8 to +36. Each one goes through
			// Kelvin_To_DegCelsius before printing, so 300.0 in the telegram prints as 26.85.
			if (Detected_Frame[BlocStart+3] != (byte) TEM_BLOCK_VERSION)
			{
				InterpretedFrame ="TEM___: Decoding is not intended for the version 0x"+Integer.toHexString(Detected_Frame[BlocStart+3]);
			}
			else
			{		
				double Time;
				float Tfog1,Tfog2,Tfog3,Tacc1,Tacc2,Tacc3,Tsrc,Tana;   

				Time          = 1e-4*(double)Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart+4, 1);
				Tfog1         = Convert_4Bytes_to_Float       (Detected_Frame, BlocStart+8, 1);
				Tfog1         = Kelvin_To_DegCelsius(Tfog1);
		                Tfog2         = Convert_4Bytes_to_Float       (Detected_Frame, BlocStart+12, 1);
                		Tfog2         = Kelvin_To_DegCelsius(Tfog2);
		                Tfog3         = Convert_4Bytes_to_Float       (Detected_Frame, BlocStart+16, 1);
		                Tfog3         = Kelvin_To_DegCelsius(Tfog3);
		                Tacc1         = Convert_4Bytes_to_Float       (Detected_Frame, BlocStart+20, 1);
		                Tacc1         = Kelvin_To_DegCelsius(Tacc1);
                		Tacc2         = Convert_4Bytes_to_Float       (Detected_Frame, BlocStart+24, 1);
                		Tacc2         = Kelvin_To_DegCelsius(Tacc2);
                		Tacc3         = Convert_4Bytes_to_Float       (Detected_Frame, BlocStart+28, 1);
		               	Tacc3         = Kelvin_To_DegCelsius(Tacc3);
                		Tsrc          = Convert_4Bytes_to_Float       (Detected_Frame, BlocStart+32, 1);
                		Tsrc          = Kelvin_To_DegCelsius(Tsrc);
		                Tana          = Convert_4Bytes_to_Float       (Detected_Frame, BlocStart+36, 1);
		                Tana          = Kelvin_To_DegCelsius(Tana);

				InterpretedFrame  = "TEM___: ";
				InterpretedFrame += InterpretDouble(Time, 8);
                               	InterpretedFrame += InterpretFloat(Tfog1, 6);
                                InterpretedFrame += InterpretFloat(Tfog2, 6);
                                InterpretedFrame += InterpretFloat(Tfog3, 6);
                                InterpretedFrame += InterpretFloat(Tacc1, 6);
                                InterpretedFrame += InterpretFloat(Tacc2, 6);
                                InterpretedFrame += InterpretFloat(Tacc3, 6);
                                InterpretedFrame += InterpretFloat(Tsrc, 6);
                                InterpretedFrame += InterpretFloat(Tana, 6);
			}
		}
		else if(Detected_Frame[BlocStart+2] == KAL_BLOCK_IDENT)
		{
			// Two KAL versions are accepted. They share the identifier and the output format but
			// differ in field encoding and offsets.
			if (Detected_Frame[BlocStart+3] != (byte) KAL_BLOCK_VERSION_10 && Detected_Frame[BlocStart+3] != (byte) KAL_BLOCK_VERSION_11)
			{
				InterpretedFrame ="KAL___: Decoding is not intended for the version 0x"+Integer.toHexString(Detected_Frame[BlocStart+3]);
			}
			else
			{
				double Time;
				float HeadingStd, RollStd, PitchStd, LatiStd, LongiStd, AltiStd;
				float BiaisFogX, BiaisFogXStd, BiaisFogY, BiaisFogYStd, BiaisFogZ, BiaisFogZStd;
				float BiaisAccX, BiaisAccXStd, BiaisAccY, BiaisAccYStd, BiaisAccZ, BiaisAccZStd;

				if (Detected_Frame[BlocStart+3] == (byte) KAL_BLOCK_VERSION_10)
				{
					//Version 1.0: scaled 2 bytes integers
					Time         = 1e-4*(double)Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart+4, 1);
					// Version 1.0 stores each value in 2 bytes with a fixed scale: 0.0001 for
					// attitude deviations and gyro biases, 0.01 for position deviations and 1e-05
					// for accelerometer biases. A raw 12345 gives 1.2345 in HeadingStd and 0.12345
					// in BiaisAccX. The six deviations are unsigned; the biases and their
					// deviations are signed, so 0xFFFF there is -1 before scaling.
					HeadingStd   = (float)(Convert_2Bytes_to_UnsignedInt(Detected_Frame, BlocStart+8, 1)*0.0001);
					RollStd      = (float)(Convert_2Bytes_to_UnsignedInt(Detected_Frame, BlocStart+10, 1)*0.0001);
					PitchStd     = (float)(Convert_2Bytes_to_UnsignedInt(Detected_Frame, BlocStart+12, 1)*0.0001);
					LatiStd      = (float)(Convert_2Bytes_to_UnsignedInt(Detected_Frame, BlocStart+14, 1)*0.01);
					LongiStd     = (float)(Convert_2Bytes_to_UnsignedInt(Detected_Frame, BlocStart+16, 1)*0.01);
					AltiStd      = (float)(Convert_2Bytes_to_UnsignedInt(Detected_Frame, BlocStart+18, 1)*0.01);
					BiaisFogX    = (float)(Convert_2Bytes_to_SignedInt(Detected_Frame, BlocStart+20, 1)*0.0001);
					BiaisFogXStd = (float)(Convert_2Bytes_to_SignedInt(Detected_Frame, BlocStart+22, 1)*0.0001);
					BiaisFogY    = (float)(Convert_2Bytes_to_SignedInt(Detected_Frame, BlocStart+24, 1)*0.0001);
					BiaisFogYStd = (float)(Convert_2Bytes_to_SignedInt(Detected_Frame, BlocStart+26, 1)*0.0001);
					BiaisFogZ    = (float)(Convert_2Bytes_to_SignedInt(Detected_Frame, BlocStart+28, 1)*0.0001);
					BiaisFogZStd = (float)(Convert_2Bytes_to_SignedInt(Detected_Frame, BlocStart+30, 1)*0.0001);
					BiaisAccX    = (float)(Convert_2Bytes_to_SignedInt(Detected_Frame, BlocStart+32, 1)*1e-05);
					BiaisAccXStd = (float)(Convert_2Bytes_to_SignedInt(Detected_Frame, BlocStart+34, 1)*1e-05);
					BiaisAccY    = (float)(Convert_2Bytes_to_SignedInt(Detected_Frame, BlocStart+36, 1)*1e-05);
					BiaisAccYStd = (float)(Convert_2Bytes_to_SignedInt(Detected_Frame, BlocStart+38, 1)*1e-05);
					BiaisAccZ    = (float)(Convert_2Bytes_to_SignedInt(Detected_Frame, BlocStart+40, 1)*1e-05);
					BiaisAccZStd = (float)(Convert_2Bytes_to_SignedInt(Detected_Frame, BlocStart+42, 1)*1e-05);
				}
				else
				{
					//Version 1.1: 4 bytes floats
					Time         = 1e-4*(double)Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart+4, 1);
					// Version 1.1 uses 4-byte floats without scaling, so each offset advances by 4
					// and the last field ends at +79 instead of +43.
					HeadingStd   = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+8, 1);
					RollStd      = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+12, 1);
					PitchStd     = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+16, 1);
					LatiStd      = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+20, 1);
					LongiStd     = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+24, 1);
					AltiStd      = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+28, 1);
					BiaisFogX    = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+32, 1);
					BiaisFogXStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+36, 1);
					BiaisFogY    = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+40, 1);
					BiaisFogYStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+44, 1);
					BiaisFogZ    = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+48, 1);
					BiaisFogZStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+52, 1);
					BiaisAccX    = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+56, 1);
					BiaisAccXStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+60, 1);
					BiaisAccY    = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+64, 1);
					BiaisAccYStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+68, 1);
					BiaisAccZ    = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+72, 1);
					BiaisAccZStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+76, 1);
				}

				// Both versions print the same columns in the same order, so the output line does
				// not reveal which version was read.
				InterpretedFrame  = "KAL___: ";
				InterpretedFrame += InterpretDouble(Time, 8);
				InterpretedFrame += InterpretFloat(HeadingStd, 6);
				InterpretedFrame += InterpretFloat(RollStd, 6);
				InterpretedFrame += InterpretFloat(PitchStd, 6);
				InterpretedFrame += InterpretFloat(LatiStd, 6);
				InterpretedFrame += InterpretFloat(LongiStd, 6);
				InterpretedFrame += InterpretFloat(AltiStd, 6);
				InterpretedFrame += InterpretFloat(BiaisFogX, 6);
				InterpretedFrame += InterpretFloat(BiaisFogXStd, 6);
				InterpretedFrame += InterpretFloat(BiaisFogY, 6);
				InterpretedFrame += InterpretFloat(BiaisFogYStd, 6);
				InterpretedFrame += InterpretFloat(BiaisFogZ, 6);
				InterpretedFrame += InterpretFloat(BiaisFogZStd, 6);
				InterpretedFrame += InterpretFloat(BiaisAccX, 6);
				InterpretedFrame += InterpretFloat(BiaisAccXStd, 6);
				InterpretedFrame += InterpretFloat(BiaisAccY, 6);
				InterpretedFrame += InterpretFloat(BiaisAccYStd, 6);
				InterpretedFrame += InterpretFloat(BiaisAccZ, 6);
				InterpretedFrame += InterpretFloat(BiaisAccZStd, 6);
			}
		}
		else if(Detected_Frame[BlocStart+2] == PLATT_BLOCK_IDENT)
		{
			// PLATT roll, pitch and drift are signed 4-byte counts with the same scale factor as
			// NAV roll. They are printed without any further multiplication.
			if (Detected_Frame[BlocStart+3] != (byte) PLATT_BLOCK_VERSION)
			{
				InterpretedFrame ="PLATT_: Decoding is not intended for the version 0x"+Integer.toHexString(Detected_Frame[BlocStart+3]);
			}
			else
			{
				double Time;
                       		double Roll,Pitch,Drift;

				Time  = 1e-4*(double)Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart+4, 1);
                        	Roll  = Convert_4Bytes_to_SignedInt(Detected_Frame, BlocStart+8, 1)*1.4629180792671596e-09;
                        	Pitch = Convert_4Bytes_to_SignedInt(Detected_Frame, BlocStart+12, 1)*1.4629180792671596e-09;
                        	Drift = Convert_4Bytes_to_SignedInt(Detected_Frame, BlocStart+16, 1)*1.4629180792671596e-09;
				
				
				InterpretedFrame  = "PLATT_: ";
				InterpretedFrame += InterpretDouble(Time, 8);
                               	InterpretedFrame += InterpretDouble(Roll, 8);
                                InterpretedFrame += InterpretDouble(Pitch, 8);
                                InterpretedFrame += InterpretDouble(Drift, 8);

			}
		}
		else if(Detected_Frame[BlocStart+2] == DOV_BLOCK_IDENT)
		{
			// DOV latitude and longitude are 8-byte doubles printed as read, followed by three
			// floats at +24, +28 and +32.
			if (Detected_Frame[BlocStart+3] != (byte)DOV_BLOCK_VERSION)
			{
				InterpretedFrame ="DOV___: Decoding is not intended for the version 0x"+Integer.toHexString(Detected_Frame[BlocStart+3]);
			}
			else
			{
				double Time, Latt, Long;
                        	float  Chiv, Etav,GravAno ;

				Time  = 1e-4*(double)Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart+4, 1);
                        	Latt  = Convert_8Bytes_to_Double    (Detected_Frame, BlocStart + 8, 1);
                        	Long  = Convert_8Bytes_to_Double    (Detected_Frame, BlocStart + 16, 1);
				Chiv  = Convert_4Bytes_to_Float     (Detected_Frame, BlocStart + 24, 1);
                        	Etav  = Convert_4Bytes_to_Float     (Detected_Frame, BlocStart + 28, 1);
                        	GravAno = Convert_4Bytes_to_Float     (Detected_Frame, BlocStart + 32, 1);

				InterpretedFrame  = "DOV___: ";
				InterpretedFrame += InterpretDouble(Time, 8);
                               	InterpretedFrame += InterpretDouble(Latt, 8);
				InterpretedFrame += InterpretDouble(Long, 8);
				InterpretedFrame += InterpretFloat(Chiv, 6);
				InterpretedFrame += InterpretFloat(Etav, 6);
				InterpretedFrame += InterpretFloat(GravAno, 6);
				
			}
		}
                else if(Detected_Frame[BlocStart+2] == STA_BLOCK_IDENT)
                {
                        // Both outcomes set the same version text, so STA telegrams never yield
                        // decoded fields, whatever their version.
                        if (Detected_Frame[BlocStart+3] != (byte)STA_BLOCK_VERSION)
                        {
                                InterpretedFrame ="STA___: Decoding is not intended for the version 0x"+Integer.toHexString(Detected_Frame[BlocStart+3]);
                        }
                        else
                        {
				
				InterpretedFrame ="STA___: Decoding is not intended for the version 0x"+Integer.toHexString(Detected_Frame[BlocStart+3]);
                        }
                }
                else if(Detected_Frame[BlocStart+2] == DMI_BLOCK_IDENT)
                {
                        // DMI fields: time, a signed 4-byte pulse count at +8 held as a double,
                        // and a signed 4-byte sampling time at +12 held as a long.
                        if (Detected_Frame[BlocStart+3] != (byte) DMI_BLOCK_VERSION)
                        {
                                InterpretedFrame ="DMI___: Decoding is not intended for the version 0x"+Integer.toHexString(Detected_Frame[BlocStart+3]);
                        }
                        else
                        {
                                double Time;
                                long SamplingTime;
                                double  PulseCount;
                                
                                Time  = 1e-4*(double)Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart+4, 1);
                                PulseCount  = Convert_4Bytes_to_SignedInt(Detected_Frame, BlocStart+8, 1);
                                SamplingTime  = Convert_4Bytes_to_SignedInt(Detected_Frame, BlocStart+12, 1);
		
                                InterpretedFrame  = "DMI___: ";
                                InterpretedFrame += InterpretDouble(Time, 8);
                                InterpretedFrame += InterpretDouble(PulseCount, 8);
                                InterpretedFrame += InterpretFloat (SamplingTime, 6);
                        }
                }
                else if(Detected_Frame[BlocStart+2] == HEXAPOD_BLOCK_IDENT)
                {
                        if (Detected_Frame[BlocStart+3] != (byte) HEXAPOD_BLOCK_VERSION)
                        {
                                InterpretedFrame ="HEX___: Decoding is not intended for the version 0x"+Integer.toHexString(Detected_Frame[BlocStart+3]);
                        }
                        else
                        {
                                // The time counter at +8 and the status at +36 are unsigned 4-byte
                                // values held as doubles, so counts above 2147483647 stay positive
                                // when printed.
                                double Time;
                                double TimeCounter;
                                float  PosX, PosY, PosZ;
                                float  OriX, OriY, OriZ;
  				double Status;
                                
                                Time  = 1e-4*(double)Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart+4, 1);
                                TimeCounter  = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart+8, 1);
                                PosX  = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+12, 1);
                                
                                PosY  = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+16, 1);
                                PosZ  = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+20, 1);
                                OriX  = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+24, 1);
                                OriY  = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+28, 1);
                                OriZ  = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+32, 1);
				Status  = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart+36, 1);
                                
                                InterpretedFrame  = "HEX___: ";
                                InterpretedFrame += InterpretDouble(Time, 8);
                                InterpretedFrame += InterpretDouble(TimeCounter, 8);
                                InterpretedFrame += InterpretFloat (PosX, 6);
                                InterpretedFrame += InterpretFloat (PosY, 6);
                                InterpretedFrame += InterpretFloat (PosZ, 6);
                                InterpretedFrame += InterpretFloat (OriX, 6);
                                InterpretedFrame += InterpretFloat (OriY, 6);
                                InterpretedFrame += InterpretFloat (OriZ, 6);
				InterpretedFrame += InterpretDouble(Status, 8);
                        }
                }
                else if(Detected_Frame[BlocStart+2] == EVM_BLOCK_IDENT)
                {
                        if (Detected_Frame[BlocStart+3] != (byte)EVM_BLOCK_VERSION)
                        {
                                InterpretedFrame ="EVM___: Decoding is not intended for the version 0x"+Integer.toHexString(Detected_Frame[BlocStart+3]);
                        }
                        else
                        {
				// EVM fields: time, an identifier byte at +8 and a 4-byte unsigned counter at +9.
				// The counter is printed through the one-argument InterpretDouble.
				double Time;
				int ID;
				double Counter;
				
				Time  = 1e-4*(double)Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart+4, 1);
				ID = Detected_Frame[BlocStart+8];
				Counter = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart+9, 1);
				
				InterpretedFrame  = "EVM___: ";
                                InterpretedFrame += InterpretDouble(Time, 8);
				InterpretedFrame += InterpretIntegerAsInt(ID);
				InterpretedFrame += InterpretDouble(Counter);
			}
		}
		else if(Detected_Frame[BlocStart+2] == MANS_BLOCK_IDENT)
                {
                        // Both outcomes set the same version text, so MANS telegrams never yield
                        // decoded fields.
                        if (Detected_Frame[BlocStart+3] != (byte)MANS_BLOCK_VERSION)
                        {
                                InterpretedFrame ="MANS__: Decoding is not intended for the version 0x"+Integer.toHexString(Detected_Frame[BlocStart+3]);
                        }
                        else
                        {
				InterpretedFrame = "MANS__: Decoding is not intended for the version 0x"+Integer.toHexString(Detected_Frame[BlocStart+3]);
		        }
		}
		else if(Detected_Frame[BlocStart+2] == LOGB_BLOCK_IDENT)
                {
                        // Both outcomes set the same version text, so LOGB telegrams never yield
                        // decoded fields.
                        if (Detected_Frame[BlocStart+3] != (byte)LOGB_BLOCK_VERSION)
                        {
                                InterpretedFrame ="LOGB__: Decoding is not intended for the version 0x"+Integer.toHexString(Detected_Frame[BlocStart+3]);
                        }
                        else
                        {
				InterpretedFrame = "LOGB__: Decoding is not intended for the version 0x"+Integer.toHexString(Detected_Frame[BlocStart+3]);
		        }
		}
		else if(Detected_Frame[BlocStart+2] == CNF_BLOCK_IDENT)
		{
			// Configuration telegrams are split first by the length byte at +1 and then by the
			// sub-identifier at +4. Each line is labelled CNF followed by the sub-identifier as
			// two decimal digits, so sub-identifier 7 gives CNF07_.
			if (Detected_Frame[BlocStart+3] != (byte)CNF_BLOCK_VERSION)
			{
				InterpretedFrame ="CNF___: Decoding is not intended for the version 0x"+Integer.toHexString(Detected_Frame[BlocStart+3]);
				
			}
			else
			{
				// 8-byte messages carry one signed byte at +5, followed by the two checksum bytes
				// at +6 and +7.
				if (Detected_Frame[BlocStart+1] == CNF_BLOCK_LENGTH_8BYTES) //8 bytes's conf. message
				{
					int data;
					
				// Switching on a byte works because every CONF_IDENT case constant lies between 0
				// and 42 and so fits in a byte.
				switch(Detected_Frame[BlocStart+4])
				{
					case	CONF_IDENT_IDORIENT:
					case	CONF_IDENT_MODFCT_START:
					case	CONF_IDENT_MODFCT_ZUP:
					case	CONF_IDENT_MODFCT_ALTI:
					case	CONF_IDENT_HEAVE_MODE:
					case	CONF_IDENT_SYSTEM_GEN:
					case	CONF_IDENT_EMBEDDED_GPS:
					case	CONF_IDENT_MODFCT_SYST:
					case	CONF_IDENT_TIMESYNCMODE:
                                        {
						data = Detected_Frame[BlocStart+5];
						InterpretedFrame  = "CNF"+ String.format("%02d",Detected_Frame[BlocStart+4]) +"_: ";
						InterpretedFrame += InterpretIntegerAsInt(data);
						InterpretedFrame += " ";
						
      						
					}
					break;
					
					default:
					{
						// An unknown sub-identifier is labelled the same way, with the raw byte in
						// decimal, so 0x2B gives CNF43_.
						InterpretedFrame  = "CNF"+String.format("%02d",Detected_Frame[BlocStart+4])+"_: Not supported";
					}
				
				}
				}
				else if(Detected_Frame[BlocStart+1] == CNF_BLOCK_LENGTH_9BYTES)  //9 bytes's conf. message
				{
					// 9-byte messages carry two signed bytes at +5 and +6, printed as major and
					// then minor.
					int major,minor;
					switch(Detected_Frame[BlocStart+4])
					{
						case	CONF_IDENT_CDSPFRM_VER:
						case 	CONF_IDENT_CINTFRM_VER:
						case	CONF_IDENT_ALGSIM_VER:
						{
						major = Detected_Frame[BlocStart+5];
						minor = Detected_Frame[BlocStart+6];
						InterpretedFrame  = "CNF"+ String.format("%02d",Detected_Frame[BlocStart+4]) +"_: ";
						InterpretedFrame += InterpretIntegerAsInt(major);
						InterpretedFrame += InterpretIntegerAsInt(minor);
						InterpretedFrame += " ";
					}
						
					break;
					
					default:
					{
						InterpretedFrame  = "CNF"+String.format("%02d",Detected_Frame[BlocStart+4])+"_: Not supported";
					}
				
					}
				}			
				else if(Detected_Frame[BlocStart+1] == CNF_BLOCK_LENGTH_11BYTES) //11 bytes's conf. message
				{
					// 11-byte messages carry one float at +5 and end with the checksum at +9 and
					// +10.
					float data;
					switch(Detected_Frame[BlocStart+4])
					{
					case	CONF_IDENT_DVL1_FE:
					case	CONF_IDENT_ODO_FE:
					{
						data = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+5, 1);
						InterpretedFrame  = "CNF"+ String.format("%02d",Detected_Frame[BlocStart+4]) +"_: ";
						InterpretedFrame += InterpretFloat(data, 6);
                                                InterpretedFrame += " ";
						
					}
						
					break;
					
					default:
					{
						InterpretedFrame  = "CNF"+String.format("%02d",Detected_Frame[BlocStart+4])+"_: Not supported";
					}
				
					}
				}
				else if(Detected_Frame[BlocStart+1] == CNF_BLOCK_LENGTH_12BYTES) // 12 bytes's conf. message
				{
					// 12-byte messages carry five single signed bytes from +5 to +9, printed in
					// wire order.
					int siteconf, meca,fog,acc,sat;
					
					switch(Detected_Frame[BlocStart+4])
					{
						case	CONF_IDENT_ALGO_CNF:
						{
						siteconf = Detected_Frame[BlocStart+5];
						meca     = Detected_Frame[BlocStart+6];
						fog      = Detected_Frame[BlocStart+7];
						acc      = Detected_Frame[BlocStart+8];
						sat      = Detected_Frame[BlocStart+9];
						
						InterpretedFrame  = "CNF"+ String.format("%02d",Detected_Frame[BlocStart+4]) +"_: ";
						
						InterpretedFrame += InterpretIntegerAsInt(siteconf);
						InterpretedFrame += InterpretIntegerAsInt(meca);
						InterpretedFrame += InterpretIntegerAsInt(fog);
						InterpretedFrame += InterpretIntegerAsInt(acc);
						InterpretedFrame += InterpretIntegerAsInt(sat);
						InterpretedFrame += " ";
						
					}
						
					break;
					
					default:
					{
						InterpretedFrame  = "CNF"+String.format("%02d",Detected_Frame[BlocStart+4])+"_: Not supported";
					}
				
					}
					
				}
				else if((Detected_Frame[BlocStart+1] == CNF_BLOCK_LENGTH_14BYTES))//14 bytes's conf. message
				{
					// 14-byte messages carry an 8-char name starting at +5; zero chars are
					// skipped, as in LBL.
					int x;
					char[] TpName = new char[8];
					switch(Detected_Frame[BlocStart+4])
					{
						case 	CONF_IDENT_USBL1_TPNAME:
						case 	CONF_IDENT_USBL2_TPNAME:
						case	CONF_IDENT_USBL3_TPNAME:
						{
						
							for(x=0;x<8;x++)
                        				{
                                				TpName[x] = ((char)Detected_Frame[BlocStart + 5 + x]);
                        				}
							
							InterpretedFrame  = "CNF"+ String.format("%02d",Detected_Frame[BlocStart+4]) +"_: ";
							
							for(x=0;x<8;x++)
							{
								if(TpName[x] != '\0')
								InterpretedFrame+=TpName[x];
							}
								
							
                                                	InterpretedFrame += " ";
							
						}
						
						break;
						
						default:
						{
							InterpretedFrame  = "CNF"+String.format("%02d",Detected_Frame[BlocStart+4])+"_: Not supported";
						}
				
					}
				}
				else if((Detected_Frame[BlocStart+1] == CNF_BLOCK_LENGTH_15BYTES))//15 bytes's conf. message
				{
					// 15-byte messages carry two floats at +5 and +9, printed as ele and then azi.
					float ele,azi;
		                        
		                        switch(Detected_Frame[BlocStart+4])
		                        {
		                                case	CONF_IDENT_DVLPRMCOURANT:
		                		{
						ele = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+5, 1);
		                                azi = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+9, 1);
		                                InterpretedFrame  = "CNF"+ String.format("%02d",Detected_Frame[BlocStart+4]) +"_: ";
		                                InterpretedFrame += InterpretFloat(ele, 6);
		                                InterpretedFrame += InterpretFloat(azi, 6);
		                	}
                                        
                                        break;
                			}
				}
				else if((Detected_Frame[BlocStart+1] == CNF_BLOCK_LENGTH_19BYTES))//19 bytes's conf. message
				{
					// 19-byte messages hold twelve payload bytes after the sub-identifier, at +5
					// to +16. With the two checksum bytes at +17 and +18 that makes 19. Most
					// sub-identifiers read the payload as three floats.
					float conf1,conf2,conf3;
					switch(Detected_Frame[BlocStart+4])
					{
						case   CONF_IDENT_MESACRT:
						case   CONF_IDENT_BLV0:
						case   CONF_IDENT_BLV1:
						case   CONF_IDENT_BLV2:
						case   CONF_IDENT_BLV3:
						case   CONF_IDENT_COG:
						case   CONF_IDENT_GPS1_BLV:
						case   CONF_IDENT_GPS2_BLV:
						case   CONF_IDENT_GPSM_BLV:
						case   CONF_IDENT_USBL1_BLV:
						case   CONF_IDENT_USBL2_BLV:
						case   CONF_IDENT_USBL3_BLV:
						case   CONF_IDENT_LBL_BLV:
						case   CONF_IDENT_DVL1_BLV:
						case   CONF_IDENT_DVL1_MESACRT:
						case   CONF_IDENT_DEPTH_BLV:
						case   CONF_IDENT_EMLOG1_BLV:
						case   CONF_IDENT_EMLOG2_BLV:
						case   CONF_IDENT_ODO_BLV:
						case   CONF_IDENT_ODO_MESACRT:
						case   CONF_IDENT_DPSETTINGS2:
                                                {
							conf1 = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+5,1);
							conf2 = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+9,1);
							conf3 = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+13,1);
							
							InterpretedFrame  = "CNF"+ String.format("%02d",Detected_Frame[BlocStart+4]) +"_: ";
							InterpretedFrame += InterpretFloat(conf1, 6);
                                                        InterpretedFrame += InterpretFloat(conf2, 6);
                                                        InterpretedFrame += InterpretFloat(conf3, 6);
							
                                                }
                                               	break;
						
						// The manual position reads the same twelve bytes differently: signed
						// 4-byte latitude and longitude scaled like USBL, then a float altitude.
						case	CONF_IDENT_POSMAN:
						{
							double Lat, Long;
							float Alti;
							
							Lat  = Convert_4Bytes_to_SignedInt(Detected_Frame, BlocStart+5, 1)*1.4629180792671596e-09;
							Long = Convert_4Bytes_to_SignedInt(Detected_Frame, BlocStart+9, 1)*1.4629180792671596e-09;
							Alti = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+13, 1);
							
							InterpretedFrame  = "CNF"+ String.format("%02d",Detected_Frame[BlocStart+4]) +"_: ";
							InterpretedFrame += InterpretDouble(Lat, 8);
							InterpretedFrame += InterpretDouble(Long, 8);
							InterpretedFrame += InterpretFloat(Alti, 6);
						}
						break;
				
						default:	
						
						InterpretedFrame  = "CNF"+String.format("%02d",Detected_Frame[BlocStart+4])+"_: Not supported";
						break;
					}
					
				}
				else if((Detected_Frame[BlocStart+1] == CNF_BLOCK_LENGTH_23BYTES))//23 bytes's conf. message
				{
					// The serial number is 16 chars at +5 to +20. Together with the four leading
					// bytes, the sub-identifier and two checksum bytes, that makes 23. Zero chars
					// are skipped.
					int x;
					char[] SnNumber = new char[16];  //Serial Number
		                        switch(Detected_Frame[BlocStart+4])
		                        {
		                                case CONF_IDENT_SN_NUMBER:
		                                {
		                        		for(x=0;x<16;x++)
                                			{
								
                                        			SnNumber[x] = ((char)Detected_Frame[BlocStart + 5 + x]);
                                			}
                                			InterpretedFrame  = "CNF"+ String.format("%02d",Detected_Frame[BlocStart+4])+"_: ";
		                                	
							for(x=0;x<16;x++)
							{
								if(SnNumber[x] != '\0')
								InterpretedFrame+=SnNumber[x];
							}
							
		                                	InterpretedFrame += " ";

       		                          	}
                                        	break;
							
					
		                                default:
                		                {

                        			InterpretedFrame  = "CNF"+String.format("%02d",Detected_Frame[BlocStart+4])+"_: Not supported";

		                                }
                			}
				}
				else if((Detected_Frame[BlocStart+1] == CNF_BLOCK_LENGTH_33BYTES))//33 bytes's conf. message
				{
					// DP settings interleave floats and single bytes: floats at +5 and +9, a byte
					// at +13, floats at +14 and +18, a byte at +22, and floats at +23 and +27, all
					// printed in that order.
					float isatXlb1,isatYlb1,isatXlb2,isatYlb2,R_BL,F_BL;
					int mf,ef;
					switch(Detected_Frame[BlocStart+4])
					{
						case    CONF_IDENT_DPSETTINGS:
						{
						
						isatXlb1	= Convert_4Bytes_to_Float(Detected_Frame, BlocStart+5, 1);
						isatYlb1	= Convert_4Bytes_to_Float(Detected_Frame, BlocStart+9, 1);
						mf 		= Detected_Frame[BlocStart+13];
						isatXlb2        = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+14, 1);
                				isatYlb2        = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+18, 1);
                				ef 		= Detected_Frame[BlocStart+22];
                				R_BL            = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+23, 1);
						F_BL            = Convert_4Bytes_to_Float(Detected_Frame, BlocStart+27, 1);
						
						InterpretedFrame  = "CNF"+ String.format("%02d",Detected_Frame[BlocStart+4]) +"_: ";
                                               	InterpretedFrame += InterpretFloat(isatXlb1, 6);
						InterpretedFrame += InterpretFloat(isatYlb1, 6);
                                                InterpretedFrame += InterpretIntegerAsInt(mf);
						InterpretedFrame += InterpretFloat(isatXlb2, 6);
						InterpretedFrame += InterpretFloat(isatYlb2, 6);
                                                InterpretedFrame += InterpretIntegerAsInt(ef);
						InterpretedFrame += InterpretFloat(R_BL, 6);
						InterpretedFrame += InterpretFloat(F_BL, 6);
						
						}
						
						break;
						
						default:
						{
							
							InterpretedFrame  = "CNF"+String.format("%02d",Detected_Frame[BlocStart+4])+"_: Not supported";
						}
					
					}
				}
	
			}
		}
		
		else 
		{
			{
				// An unknown identifier is printed in decimal, so an identifier byte of 0x30 gives
				// 48 followed by the not-supported text.
				InterpretedFrame = String.format("%02d",Detected_Frame[BlocStart+2])+" : Telegram identifier not supported";
			}
		}
		
		// Every branch that reaches here adds exactly one line, including version-mismatch and
		// unsupported messages. KEY telegrams do not reach here: one of another version adds its
		// line above, a matching one adds the IMU2 lines it decodes.
		InterpretedFrame_AddToList(InterpretedFrame);
		}

		// The result is 0 on every path, including a failed checksum and a stored IMU2 item, so
		// callers cannot tell these outcomes apart from the result.
		return 0;
	}

	//........................................................................................................
	//check the checksum of a telegram
	//Frame = frame to decode
	//BlocStart = index where to start to check the checksum
	//Nb = the number of byte where to apply the checksum
        private boolean IsChecksumValid(byte [] Frame, int BlocStart, int Nb)
        {
                        int    chk_read;
                        int sum=0;

                        // The sum covers every byte except the last two and must equal the 2-byte
                        // unsigned value stored in them. For a 6-byte frame 0x24, 0x06, 0x05, 0x10
                        // plus checksum, the sum is 36+6+5+16 = 63. The stored value cannot exceed
                        // 65535, so a frame whose byte sum is larger never validates.
                        for(int i=BlocStart; i < BlocStart+Nb-2; i++)
                        {
                                // The & 0xFF turns each signed byte into 0..255, so 0xF0 adds 240
                                // rather than -16.
                                sum+=Frame[i]&0xFF;
                        }
                        // The checksum is read from the two bytes that directly follow the summed
                        // range, at BlocStart+Nb-2 and BlocStart+Nb-1.
                        chk_read =  Convert_2Bytes_to_UnsignedInt(Frame,(BlocStart+Nb-2),1);
                        if (chk_read == sum)
                        {
                                return true;
                        }
                        return false;
	}

	//........................................................................................................
	//Transform an Imu2Blk_Item in a string
        private	String FormatImu2DecodedLine(ImuBlk_Item BlkItem)
        {
                // The line begins with a fixed 16 and the item's counter, followed by three
                // rotation values, three accelerometer values, the sensor status in hex and the
                // time.
                String formatted_line = "IMU2__:";

		formatted_line+=InterpretIntegerAsInt(16);
		formatted_line+=InterpretIntegerAsInt(BlkItem.Counter);
		// Rates are formed by multiplying by Info.GetFrequency(), by 3600 and by 180/π. A stored
		// 1e-6 at a frequency of 200 gives 1e-6*200*3600*57.2958, about 41.25.
		formatted_line+=InterpretDouble(BlkItem.Fog1Rot*Info.GetFrequency()*3600.*180./Math.PI);   //Report to degree per hour
		formatted_line+=InterpretDouble(BlkItem.Fog2Rot*Info.GetFrequency()*3600.*180./Math.PI);   //Report to degree per hour
		formatted_line+=InterpretDouble(BlkItem.Fog3Rot*Info.GetFrequency()*3600.*180./Math.PI);   //Report to degree per hour
		// Accelerometer values are multiplied only by the frequency, in float: 0.01 at 200 gives
		// 2.0.
		formatted_line+=InterpretFloat(BlkItem.Acc1Speed*(float)Info.GetFrequency());
		formatted_line+=InterpretFloat(BlkItem.Acc2Speed*(float)Info.GetFrequency());
		formatted_line+=InterpretFloat(BlkItem.Acc3Speed*(float)Info.GetFrequency());
		formatted_line+="|";
		formatted_line+=InterpretIntegerAsHex((int)(BlkItem.SensorSta));
		formatted_line+="|";
		formatted_line+=InterpretDouble(BlkItem.Time, 8);

		return formatted_line;
        }	
	
       private float Kelvin_To_DegCelsius(float KTemp)
       {
	float DegCelsiusTemp;
	// The subtraction is done in double and narrowed back to float, so 300.0 becomes 26.85 to
	// float precision.
	DegCelsiusTemp = (float)(KTemp - 273.15);
	return DegCelsiusTemp;
       } 
	
        /**
         * IMU2 items waiting in arrival order for a KEY telegram with their KeyId. Entries leave
         * one by one when decoded, or all at once when the list grows past MAXNB_FRAMES_IMU or on
         * reinitialization.
         */
        private ArrayList        ImuBlk_ItemList = new ArrayList();
	/**
	 * Items decoded since the list last became empty. It is zeroed once a KEY telegram leaves no
	 * items pending.
	 */
	private int	Nb_ImuBlk_Decoded = 0;
	/**
	 * Copy of Nb_ImuBlk_Decoded taken right after the decoding loop, so the console progress line
	 * can show it even after the counter is zeroed.
	 */
	private int	Save_Nb_ImuBlk_Decoded = 0;
	/**
	 * Identifier of the last KEY telegram whose values were remembered; it starts at 0.
	 */
	int KeyBlk_KeyId_Prec = 0;
	/**
	 * Key values remembered when the identifier last changed. Repeats with the same identifier are
	 * compared against them and never stored.
	 */
	long Fog1Rot_Key_Prec,Fog2Rot_Key_Prec,Fog3Rot_Key_Prec,Acc1Speed_Key_Prec,Acc2Speed_Key_Prec,Acc3Speed_Key_Prec;
	
	
	/**
	 * Single start byte handed to DecodeInit in the constructor.
	 */
	public final static int	HEADER_BYTE	   	    = 0x24;
	/**
	 * Used both as the base-class frame limit and as the size above which pending IMU2 items are
	 * discarded.
	 */
	public final static int MAXNB_FRAMES_IMU 	    = 12000 ;
        //Telegram identifiers
	public final static int BT_BLOCK_IDENT                =0x01;    // BT____              
	/**
	 * Identifiers are compared against the byte at +2. All of them are below 0x80, so the
	 * sign-extended byte compares equal without masking.
	 */
	public final static int GPS1_BLOCK_IDENT              =0x02;    // GPS___          
	public final static int DEPTH_BLOCK_IDENT            =0x03;    // DEPTH_               
	public final static int USBL_BLOCK_IDENT              =0x04;    // USBL__               
	public final static int UTC_BLOCK_IDENT               =0x05;    // UTC___                
	public final static int WT_BLOCK_IDENT                =0x06;    // WT____               
	public final static int GPS2_BLOCK_IDENT              =0x07;    // GPS2__           
	public final static int LBL_BLOCK_IDENT               =0x08;    // LBL___               
	public final static int LOGEM_BLOCK_IDENT             =0x09;    // LOGEM_               
	public final static int GPSM_BLOCK_IDENT	      =0x0D;	// GPSM__		
	public final static int EVM_BLOCK_IDENT		      =0x0F;	// External Event   
	public final static int TEM_BLOCK_IDENT               =0x10;    // TEM___                 
	public final static int IMU2_BLOCK_IDENT              =0x11;    // IMU2__                 
	public final static int NAV_BLOCK_IDENT               =0x12;    // NAV___             
	public final static int KAL_BLOCK_IDENT               =0x13;    // KAL___               
	public final static int CNF_BLOCK_IDENT               =0x14;    // CNF___                
	public final static int PLATT_BLOCK_IDENT             =0x15;    // PLATT_                
	public final static int KEY_BLOCK_IDENT               =0x16;    // KEY___             
	public final static int STA_BLOCK_IDENT               =0x17;    // STA___                 
	public final static int DMI_BLOCK_IDENT               =0x18;    // DMI___
	public final static int DOV_BLOCK_IDENT               =0x23;    // DOV___
	public final static int HEXAPOD_BLOCK_IDENT           =0x24;    // HEX___
	public final static int MANS_BLOCK_IDENT              =0x25;    // MANS__
	public final static int LOGB_BLOCK_IDENT              =0x26;    // LOGB__

        //Telegram versions
	public final static int IMU2_BLOCK_VERSION            =0x20;    // IMU2__             
	/**
	 * Versions are compared against the byte at +3 after a byte cast. KAL accepts two values, and
	 * GPS1, GPS2 and GPSM share GPS_BLOCK_VERSION.
	 */
	public final static int KEY_BLOCK_VERSION             =0x10;    // KEY___              
	public final static int NAV_BLOCK_VERSION             =0x20;    // NAV___              
	public final static int KAL_BLOCK_VERSION_10          =0x10;    // KAL___               
	public final static int KAL_BLOCK_VERSION_11          =0x11;    // KAL___               
	public final static int CNF_BLOCK_VERSION             =0x10;    // CNF___               
	public final static int TEM_BLOCK_VERSION             =0x11;    // TEM___ 	
	public final static int BT_BLOCK_VERSION              =0x12;    // BT____                
	public final static int GPS_BLOCK_VERSION             =0x15;    // GPS___            
	public final static int DEPTH_BLOCK_VERSION           =0x13;    // DEPTH_               
	public final static int USBL_BLOCK_VERSION            =0x14;    // USBL__                 
	public final static int UTC_BLOCK_VERSION             =0x13;    // UTC___               
	public final static int WT_BLOCK_VERSION              =0x12;    // WT____              
	public final static int LBL_BLOCK_VERSION             =0x13;    // LBL___              
	public final static int LOGEM_BLOCK_VERSION           =0x12;    // LOGEM_             
	public final static int EVM_BLOCK_VERSION	      =0x11;    // External Event         
	public final static int PLATT_BLOCK_VERSION           =0x10;    // PLATT_               
	public final static int DOV_BLOCK_VERSION             =0x10;    // DOV___                 
	public final static int STA_BLOCK_VERSION             =0x10;    // STA___                 
	public final static int DMI_BLOCK_VERSION             =0x10;    // DMI___                 
	public final static int HEXAPOD_BLOCK_VERSION         =0x10;    // HEX___
	public final static int MANS_BLOCK_VERSION         =0x10;    // MANS__
	public final static int LOGB_BLOCK_VERSION         =0x10;    // LOGB__           
	
      //Configuration message lengths
        public final static int CNF_BLOCK_LENGTH_8BYTES =8;
	/**
	 * Matched against the byte at +1 of a CNF telegram to choose its payload layout.
	 */
	public final static int CNF_BLOCK_LENGTH_9BYTES =9;
        public final static int CNF_BLOCK_LENGTH_11BYTES =11 ;
	public final static int CNF_BLOCK_LENGTH_12BYTES =12 ;
        public final static int CNF_BLOCK_LENGTH_14BYTES =14 ;
        public final static int CNF_BLOCK_LENGTH_15BYTES =15 ;
        public final static int CNF_BLOCK_LENGTH_19BYTES =19 ;
        public final static int CNF_BLOCK_LENGTH_23BYTES=23;
	public final static int CNF_BLOCK_LENGTH_33BYTES=33;  
        
      // Configuration identifiers
	public final static int CONF_IDENT_IDORIENT  	     =0;
	/**
	 * Sub-identifiers read at +4 of a CNF telegram. They serve as switch case labels on a byte, so
	 * each must stay a constant that fits in a byte.
	 */
	public final static int CONF_IDENT_MESACRT	      = 1;
	public final static int CONF_IDENT_BLV0	      =2;
	public final static int CONF_IDENT_BLV1	      =3;
	public final static int CONF_IDENT_BLV2	      =4;
	public final static int CONF_IDENT_BLV3	      =5;
	public final static int CONF_IDENT_COG	      =6;
	public final static int CONF_IDENT_GPS1_BLV          =7;
	public final static int CONF_IDENT_GPS2_BLV	      =8;
	public final static int CONF_IDENT_GPSM_BLV	      =9;
	public final static int CONF_IDENT_USBL1_BLV   	      =10;
	public final static int CONF_IDENT_USBL2_BLV	      =11; 
	public final static int CONF_IDENT_USBL3_BLV   	      =12; 
	public final static int CONF_IDENT_LBL_BLV	      =13;
	public final static int CONF_IDENT_DVL1_BLV	      =14;
	public final static int CONF_IDENT_DVL1_MESACRT	      =15;
	public final static int CONF_IDENT_DVL1_FE	      =16;
	public final static int CONF_IDENT_DEPTH_BLV  	      =17;
	public final static int CONF_IDENT_EMLOG1_BLV	      =18;
	public final static int CONF_IDENT_EMLOG2_BLV	      =19;
	public final static int CONF_IDENT_USBL1_TPNAME       =20;
	public final static int CONF_IDENT_USBL2_TPNAME       =21;
	public final static int CONF_IDENT_USBL3_TPNAME       =22;
	public final static int CONF_IDENT_DVLPRMCOURANT      =23;
	public final static int CONF_IDENT_POSMAN		  =24;
	public final static int CONF_IDENT_MODFCT_START	  =25;
	public final static int CONF_IDENT_MODFCT_ZUP	  =26;
	public final static int CONF_IDENT_MODFCT_ALTI	      =27;	
	public final static int CONF_IDENT_HEAVE_MODE	      =28;
	public final static int CONF_IDENT_SYSTEM_GEN	      =29;
	public final static int CONF_IDENT_ALGO_CNF	      =30;
	public final static int CONF_IDENT_SN_NUMBER	      =31;	
	public final static int CONF_IDENT_CDSPFRM_VER	      =32;
	public final static int CONF_IDENT_CINTFRM_VER	      =33;
	public final static int CONF_IDENT_ALGSIM_VER	      =34; 	
	public final static int CONF_IDENT_DPSETTINGS		=35;
	public final static int CONF_IDENT_ODO_BLV	 	=36;
	public final static int CONF_IDENT_ODO_MESACRT	 	=37;
	public final static int CONF_IDENT_ODO_FE	 	=38;
	public final static int CONF_IDENT_EMBEDDED_GPS	 	=39;
        public final static int CONF_IDENT_MODFCT_SYST          =40;
        public final static int CONF_IDENT_DPSETTINGS2          =41;
	public final static int CONF_IDENT_TIMESYNCMODE		=42;
	
			  
	/**
	 * Created in the constructor; InterpretFrame pushes one frame into it and pops one out on each
	 * call.
	 */
	DecoderFIFO        FIFO;		
}
