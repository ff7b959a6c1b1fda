package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

public class DCN_STD_NAV1_Decoder extends Decoder
{
	private Encoder Encod;
	/*
	 * Constructs a new Decoder. 
	 * 
	 */
	public DCN_STD_NAV1_Decoder(Encoder Encod) 
	{
		// Assign encoder implementation
		this.Encod = Encod;

		// Enable curve plot data
		SetCurvePlotImplementation(true);
		
		// Two frame types share this decoder, told apart by their first byte: 0x1B opens a 27-byte
		// frame and 0x28 opens a 40-byte frame.
		int Start_Blk_Length = 1;
		byte[] Start_Blk_n1 = new byte[Start_Blk_Length];
		byte[] Start_Blk_n2 = new byte[Start_Blk_Length];
		Start_Blk_n1[0] = 0x1B;
		Start_Blk_n2[0] = 0x28;
		int Length_Blk_n1 = 27; // bytes
		int Length_Blk_n2 = 40; // bytes

		// Each DecodeInit call registers one start-byte and length pair, so both frame types are
		// detected in the same stream.
		DecodeInit(0, Length_Blk_n1, Start_Blk_n1, Start_Blk_Length);
		DecodeInit(0, Length_Blk_n2, Start_Blk_n2, Start_Blk_Length);


	}
	
	/*
	 * Returns the title of the collected data once it is sent to a file. 
	 */
	public String GetFileHeading() {
		String sep  = Info.GetSeparator();
		return 	"Status1" + sep +
				"Status2" + sep +
				"Hour(h)" + sep +
				"Ageing(ms)" + sep +
				"Heading(" + (char)176 +  ")" + sep +
				"Roll(" + (char)176 +  ")" + sep +
				"Pitch(" + (char)176 +  ")" + sep +
				"Lat(" + (char)176 +  ")" + sep +
				"Long(" + (char)176 +  ")" + sep +
				"NorthSpeed(knots)" + sep +
				"WestSpeed(knots)" + sep +
				"Date" + sep +
				"Heave(m)" + sep +
				"EMLogSpeed(knots)" + sep +
				"VerticalSpeed(knots)" + sep +
				"LatStd(NM)" + sep +
				"LongStd(NM)" + sep +
				"HeadingStd(" + (char)176 +  ")" + sep +
				"PosErr(NM)";
	}
	
	/*
	 * Given a DetectedFrame and the length of this frame converts this frame to
	 * engineering units and adds it to the list of interpreted frames. How the 
	 * DetectedFrame is converted and whether it is a multi byte word depends on
	 * engineers specifications. Hence, some information about he specifications 
	 * of the frame should be available.
	 *  
	 * @param Detected_Frame the input frame in binary
	 * @param Lenght the length of the input frame
	 * @return 0 on success, -1 if a field check failed
	 */
	public int InterpretFrame(byte[] Detected_Frame, int Lenght)
	{		
		// Status A
		int Status1 = this.Convert_1Byte_to_UnsignedInt(Detected_Frame, 1, 1);
		// Status B
		int Status2 = this.Convert_1Byte_to_UnsignedInt(Detected_Frame, 2, 1);
		// Hour
		double Hour = ((12L*((long)this.Convert_4Bytes_to_UnsignedInt(Detected_Frame, 3, 1)))/Math.pow(2, 31));
		// Sent Fixed Value
		int Ageing = this.Convert_1Byte_to_SignedInt(Detected_Frame, 7, 1);
		
		// Ageing Error Handling
		if(Ageing != 0x04) {
			// A frame whose Ageing byte is not 0x04 is logged as an error string, and no values
			// are sent to the plot.
			InterpretedFrame = InterpretString("Ageing field error");
			InterpretedFrame_AddToList(InterpretedFrame);
			return -1;
		}
		// Heading (24 Bits)
		double Heading = ((this.Convert_3Bytes_to_UnsignedInt(Detected_Frame, 8, 1)*180.0)/8388608.0);
		// Roll (24 Bits)
		double Roll = ((this.Convert_3Bytes_to_SignedInt(Detected_Frame, 11, 1)*90.0)/8388608.0);
		// Pitch (24 Bits)
		double Pitch = ((this.Convert_3Bytes_to_SignedInt(Detected_Frame, 14, 1)*90.0)/8388608.0);
		// Lat (24 Bits)
		double Lat = ((this.Convert_3Bytes_to_SignedInt(Detected_Frame, 17, 1)*90.0)/8388608.0);
		// Long (24 Bits)
		double Long = ((this.Convert_3Bytes_to_SignedInt(Detected_Frame, 20, 1)*180.0)/8388608.0);
		// North Speed
		double NorthVel = ((this.Convert_2Bytes_to_SignedInt(Detected_Frame, 23, 1)*120.0)/32768.0);
		// West Speed
		double WestVel = ((this.Convert_2Bytes_to_SignedInt(Detected_Frame, 25, 1)*120.0)/32768.0);
		
		// The order of these fields must match the first eleven columns of GetFileHeading, or the
		// file columns will shift.
		InterpretedFrame = InterpretIntegerAsBin(Status1);
		InterpretedFrame += InterpretIntegerAsBin(Status2);
		InterpretedFrame += InterpretDouble(Hour);
		InterpretedFrame += InterpretDouble(Ageing);
		InterpretedFrame += InterpretDouble(Heading);
		InterpretedFrame += InterpretDouble(Roll);
		InterpretedFrame += InterpretDouble(Pitch);
		InterpretedFrame += InterpretDouble(Lat);
		InterpretedFrame += InterpretDouble(Long);
		InterpretedFrame += InterpretDouble(NorthVel);
		InterpretedFrame += InterpretDouble(WestVel);
		
		// SESSION DATA
		if(this.GetCurvePlotImplementation())
		{
			// Devide Status 1 into values
            int Status_IpAddress = Status1 & 0x18;
            // Bits 3 and 4 are taken into Status_IpAddress before this mask clears them, so the
            // value sent to channel 1000 keeps only bits 0, 1, 2 and 5.
            Status1 &= 0x27;
            // These values keep their bit position rather than being shifted to 0 or 1, so
            // Alignment reads 4 and Simulation reads 32 when set.
            int Status_HRPVal = Status1 & 0x01;
            int Status_MalFunction = Status1 & 0x02;
            int Status_Alignment = Status1 & 0x04;
            int Status_Simulation = Status1 & 0x20;
            
            // Add every Value to the plot
            Encod.setValue(1028, Status_IpAddress, 1000);
            Encod.setValue(1025, Status_HRPVal, 1000);
            Encod.setValue(1021, Status_MalFunction, 1000);
            Encod.setValue(1004, Status_Simulation, 1000);
            Encod.setValue(1003, Status_Alignment, 1000);
            Encod.setValue(1000, Status1, 1000);
            
            // Add Last Values
            Encod.setValue(100,(float)Hour,33);
            Encod.setValue(103,(float)Heading,1);
            Encod.setValue(104,-(float)Roll,1);
            Encod.setValue(105,(float)Pitch,1);
            Encod.setValue(124,(float)Lat,1);
            // The longitude is reflected before plotting, so +10 is shown as 350. Only the plotted
            // value changes, because the text field was already built above.
            Long = 360 - Long;
            Encod.setValue(125,(float)Long,1);
            Encod.setValue(136,(float)NorthVel,25);
            Encod.setValue(137,-(float)WestVel,25);
		}
		
		// The extended fields are decoded only for the 40-byte frame. A 27-byte frame stops after
		// WestSpeed, which leaves its remaining file columns empty.
		if(Detected_Frame[0] == 0x28)
		{
			// Date (16 Bits)
			double Date = this.Convert_2Bytes_to_UnsignedInt(Detected_Frame, 27, 1);
			// Date Error Handling
			if(Date != 0)
			{
				// By this point the plot has already received the base values, and the base text
				// is discarded. A failed extended check still updates the plot.
				InterpretedFrame = InterpretString("Date field error");
				InterpretedFrame_AddToList(InterpretedFrame);
				return -1;
			}
			// Heave (16 Bits)
			double Heave = ((this.Convert_2Bytes_to_SignedInt(Detected_Frame, 29, 1)*360.0)/32768.0);
			// EM Log Speed (16 Bits)
			double EMLogSpeed = ((this.Convert_2Bytes_to_SignedInt(Detected_Frame, 31, 1)*120.0)/32768.0);
			// Vertical Speed
			double VerticalSpeed = (this.Convert_2Bytes_to_SignedInt(Detected_Frame, 33, 1));
			// Vertical Speed Error Handling
			if(VerticalSpeed != 0)
			{
				InterpretedFrame = InterpretString("Vertical Speed field error");
				InterpretedFrame_AddToList(InterpretedFrame);
				return -1;
			}
			// LatStd Scale Value
			int LatStd_ScaleBit = Detected_Frame[35]%2;
			// LatStd Bits
			Detected_Frame[35] &= 0xFE;
			// Bit 0 of byte 35 is a scale flag, so it is cleared before the byte is read as a
			// magnitude. When the flag is 0, one count is 5/128 NM, so a raw value of 128 gives
			// 5.0. When the flag is 1, the raw count is used as it stands.
			double LatStd = this.Convert_1Byte_to_UnsignedInt(Detected_Frame, 35, 1);
			if(LatStd_ScaleBit == 0)
			{
				LatStd = (LatStd*5)/128.0;
			}
			// LongStd Scale Value
			int LongStd_ScaleBit = Detected_Frame[36]%2;
			// LongStd Bits
			Detected_Frame[36] &= 0xFE;
			double LongStd = this.Convert_1Byte_to_UnsignedInt(Detected_Frame, 36, 1);
			if(LongStd_ScaleBit == 0)
			{
				// The float cast rounds this value to single precision, unlike LatStd.
				LongStd = (float)((LongStd*5)/128.0);
			}
			// Heading Std
			double HeadingStd = (this.Convert_2Bytes_to_UnsignedInt(Detected_Frame, 37, 1)/32768.0);
			// Position error bits
			Detected_Frame[39] &= 0xFE;
			double PosErr = this.Convert_1Byte_to_UnsignedInt(Detected_Frame, 39, 1);
			
			InterpretedFrame += InterpretDouble(Date);
			InterpretedFrame += InterpretDouble(Heave);
			InterpretedFrame += InterpretDouble(EMLogSpeed);
			InterpretedFrame += InterpretDouble(VerticalSpeed);
			InterpretedFrame += InterpretDouble(LatStd);
			InterpretedFrame += InterpretDouble(LongStd);
			InterpretedFrame += InterpretDouble(HeadingStd);
			InterpretedFrame += InterpretDouble(PosErr);	
			
			if(this.GetCurvePlotImplementation())
			{
				Encod.setValue(148,-(float)Heave,11);
				Encod.setValue(0xF1,(float)EMLogSpeed,25);
				Encod.setValue(0x81,(float)LatStd,14);
				Encod.setValue(0x82,(float)LongStd,14);
				Encod.setValue(0x6B,(float)HeadingStd,1);			
			}
		}
				
		InterpretedFrame_AddToList(InterpretedFrame);
		
		// FrameReady is set only on success, after the frame text has been added to the list.
		VelnoDexFrame.FrameReady = true;
		return 0;
	}
}
