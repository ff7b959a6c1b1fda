/*
 * Decodes fixed 78-byte binary frames into attitude, rate, position, accuracy, velocity, course
 * and current values. The constructor registers a four-byte start block and the frame length with
 * the Decoder base. InterpretFrame then checks the checksum, end byte and spare bytes before it
 * scales each field from the inherited Bytes_Frame buffer. When curve plotting is on, it pushes
 * status bits and selected values to the shared Encoder and raises VelnoDexFrame.FrameReady. Each
 * valid frame also adds one text row whose 27 values follow the column order of GetFileHeading.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

public class LRS10_78_IIC_Decoder extends Decoder{
    
    /**
     * Shared Encoder that receives the curve channel values; it is set once, in the constructor.
     */
    private Encoder Encod;

    //Default constructor
    public LRS10_78_IIC_Decoder(Encoder Encod)
    {	
        this.Encod = Encod;
        // Curve plotting starts enabled, so InterpretFrame writes to Encod unless the base flag is
        // cleared later.
        SetCurvePlotImplementation(true);
      
        int Start_Blk_Length = 4;		
	byte[] Start_Blk = new byte[Start_Blk_Length];
	Start_Blk[0] = (byte) 0x5A;
	Start_Blk[1] = (byte) 0xA5;
	Start_Blk[2] = (byte) 0x48;
	Start_Blk[3] = (byte) 0x02;
				
	int Length_Blk = 78;
		
	// Passes the start block and the 78-byte frame length to the base class; the fixed offsets in
	// InterpretFrame (checksum at 76, end byte at 77) depend on this length.
	DecodeInit(0, Length_Blk, Start_Blk, Start_Blk_Length);
    }
	
    @Override
    public String GetFileHeading()
    {
	String sep = Info.GetSeparator();
        // The column order must match the order of the Interpret calls at the end of
        // InterpretFrame, 27 columns in all, so adding a field means changing both places.
        return "Sta1"+ sep +"Sta2"+ sep +"Sta3"+ sep +"Day"+ sep +"UTCTime(s)"+ sep +"Heading(°)"+ sep +"Roll(°)"+ sep +"Pitch(°)"+ sep
                + "HeadingRate(rad/s)"+ sep+"RollRate(rad/s)"+ sep+"PitchRate(rad/s)" + sep
                + "Lat(°)" + sep + "Long(°)" + sep+ "Depth or Altitude(m)" + sep + 
                "LatSD(Nm)" + sep + "LongSD(Nm)" + sep + "PosCorr" + sep + "GPSLat(°)" + sep + "GPSLong(°)" + sep
                + "NorthSpeed(m/s)" + sep + "EastSpeed(m/s)" + sep + "DownSpeed(m/s)" + sep
                + "LogSpeed(m/s)" + sep+"CourseOverGround(°)" + sep + "SpeedOverGround(m/s)" + sep
                + "CurrentDirection(°)" + sep + "CurrentSpeed(m/s)";
    }
    @Override
    public int InterpretFrame(byte[] Decoded_Frame, int Lenght) {
	int Day,Sta1,Sta2,Sta3;
        // Angles use 180/32768 per count for unsigned fields (raw 16384 gives 90°) and 90/32768
        // for signed roll and pitch (raw -16384 gives -45°). UTCTime is a 3-byte count of
        // hundredths, so 360000 gives 3600 s.
        double UTCTime,Heading,Roll,Pitch,Depth;
        // Rates use 1/32768 per signed count, so raw 16384 gives 0.5 rad/s.
        double HeadingRate,RollRate,PitchRate;
	// Positions are signed 32-bit counts scaled by 90 or 180 over 2^31, so a raw latitude of 2^30
	// gives 45°. The two SD values use 10800 over 2^31 and then divide by 3.
	double Latitude,Longitude,LatitudeSD,LongitudeSD,PositionCorrelation,GPSLatitude,GPSLongitude;
	// Velocities and speeds use 65.536/32768, which is 0.002 m/s per count (raw 500 gives 1 m/s).
	// Depth uses 655.36/32768, which is 0.02 m per count (raw 1000 gives 20 m).
	double NorthVel,EastVel,DownVel,LogSpeed,CourseOverGround,SpeedOverGround;
	// Current direction and speed are unsigned and scaled like course and speed over ground.
	double CurrentDirection,CurrentSpeed;
	// This is a byte rather than an int, so the running sum wraps modulo 256: bytes summing to 300
	// leave 44.
	byte[] Chk = new byte[1];
	// Checksum
  	for (int i = 2; i < 76; i++) {
            // Adds up bytes 2 through 75 for comparison with the checksum byte at index 76.
            Chk[0] += Bytes_Frame[i];
        }
  	if (Chk[0] != Bytes_Frame[76])
	{
            // Error paths only set InterpretedFrame and return -1; nothing is added to the list
            // and the Encoder is not touched.
            InterpretedFrame = InterpretString("Checksum error");
            return -1;
  	}			
	// End of frame
  	if (Bytes_Frame[77] != (byte) 0xAA) 
	{
            // Index 77 must hold 0xAA; any other value rejects the frame.
            InterpretedFrame = InterpretString("End of frame error");
            return -1;
  	}
  	// Spare
  	if ((Bytes_Frame[12] != 0x00) || (Bytes_Frame[13] != 0x00)) 
	{    		
            // Bytes 12 and 13 carry no data and must be zero.
            InterpretedFrame = InterpretString("Spare error");
            return -1;
  	}
	// Bytes 70 to 75 must also be zero, so any data in this tail rejects the frame.
	for (int i = 70; i < 76; i++) 
	{
            if (Bytes_Frame[i] != 0) 
            {
		InterpretedFrame = InterpretString("Spare error");
		return -1;
            }
  	}
        // Status A
	Sta1 = Convert_1Byte_to_UnsignedInt(Bytes_Frame, 4, 1);
	// Status B
        Sta2 = Convert_1Byte_to_UnsignedInt(Bytes_Frame, 5, 1);
	// Status C
        Sta3 = Convert_1Byte_to_UnsignedInt(Bytes_Frame, 6, 1);

	// Day
	Day = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 7, 1);
	// UTCTime
        UTCTime = Convert_3Bytes_to_UnsignedInt(Bytes_Frame, 9, 1) * 0.01;
	// Heading
        Heading = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 14, 1) * 180.0 / 32768.0;
	// Roll
	Roll = Convert_2Bytes_to_SignedInt(Bytes_Frame, 16, 1) * 90.0 / 32768.0;
	// Pitch
        Pitch = Convert_2Bytes_to_SignedInt(Bytes_Frame, 18, 1) * 90.0 / 32768.0;
	// HeadingRate
        HeadingRate = Convert_2Bytes_to_SignedInt(Bytes_Frame, 20, 1) * 1.0 / 32768.0;
	// RollRate
        RollRate = Convert_2Bytes_to_SignedInt(Bytes_Frame, 22, 1) * 1.0 / 32768.0;
	// PitchRate
        PitchRate = Convert_2Bytes_to_SignedInt(Bytes_Frame, 24, 1) * 1.0 / 32768.0;

	// Latitude
	Latitude = Convert_4Bytes_to_SignedInt(Bytes_Frame, 26, 1) * 90.0 / 2147483648.0;
	// Longitude;
	Longitude = Convert_4Bytes_to_SignedInt(Bytes_Frame, 30, 1) * 180.0 / 2147483648.0;

	// Depth or Altitude
	Depth = Convert_2Bytes_to_SignedInt(Bytes_Frame, 34, 1) * 655.36 / 32768.0;
		
	// Position standard deviation
	// Latitude
	LatitudeSD = Convert_4Bytes_to_SignedInt(Bytes_Frame, 36, 1) * 10800.0 / 2147483648.0 / 3.0;
        // Longitude
        LongitudeSD = Convert_4Bytes_to_SignedInt(Bytes_Frame, 40, 1) * 10800.0 / 2147483648.0 / 3.0;
	
	// Position Correlation
        PositionCorrelation = Convert_2Bytes_to_SignedInt(Bytes_Frame, 44, 1) / 32768.0;

	// GPS Latitude
	GPSLatitude = Convert_4Bytes_to_SignedInt(Bytes_Frame, 46, 1) * 90.0 / 2147483648.0;
	// GPS Longitude;
        GPSLongitude = Convert_4Bytes_to_SignedInt(Bytes_Frame, 50, 1) * 180.0 / 2147483648.0;

	// North Velocity
	NorthVel = Convert_2Bytes_to_SignedInt(Bytes_Frame, 54, 1) * 65.536 / 32768.0;
	// East Velocity;
	EastVel = Convert_2Bytes_to_SignedInt(Bytes_Frame, 56, 1) * 65.536 / 32768.0;
	// Down Velocity;
	DownVel = Convert_2Bytes_to_SignedInt(Bytes_Frame, 58, 1) * 65.536 / 32768.0;
	// Speed Log Velocity
	LogSpeed = Convert_2Bytes_to_SignedInt(Bytes_Frame, 60, 1) * 65.536 / 32768.0;

	// COG Theta
        CourseOverGround = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 62, 1) * 180.0 / 32768.0;
	// SOG Speed
        SpeedOverGround = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 64, 1) * 65.536 / 32768.0;

	// CDIR Theta
	CurrentDirection = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 66, 1) * 180.0 / 32768.0;
	// CDIR Speed
	CurrentSpeed = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 68, 1) * 65.536 / 32768.0;
        
        // Channels are written and FrameReady is raised only when curve plotting is on; the text
        // row below is built either way.
        if(GetCurvePlotImplementation())
        {
            //Internal curves writing
            int Status_Bite = Sta1 & 0x07;
            // The masks are not shifted down, so Status_Mode is 0, 8, 16 or 24 and Status_HRPVal
            // is 0, 32, 64 or 96, while Status_Bite keeps bits 0 to 2 as 0 to 7.
            int Status_Mode = Sta1 & 0x18;
            int Status_HRPVal = Sta1 & 0x60;
            int Status_GpsTimeVal = Sta2 & 0x01;
            // Single-bit masks yield either 0 or the bit itself: Status_Navigation is 0 or 16 and
            // Status_Simulation is 0 or 64.
            int Status_Navigation = Sta2 & 0x10;
            int Status_Simulation = Sta2 & 0x40;

            Encod.setValue(1023, Status_Bite, 1000);
            Encod.setValue(1024, Status_Mode, 1000);
            Encod.setValue(1025, Status_HRPVal, 1000);
            Encod.setValue(1026, Status_GpsTimeVal, 1000);
            Encod.setValue(1004, Status_Simulation, 1000);
            Encod.setValue(1027, Status_Navigation, 1000);
            // Sta3 goes to channel 1000 whole, without masking.
            Encod.setValue(1000, Sta3, 1000);
            Encod.setValue(155, Day, 1000);
            Encod.setValue(100, UTCTime, 31);

            Encod.setValue(103, (float)Heading, 1);
            // Roll and roll rate are negated for the curves, while the text row keeps the decoded
            // sign; the same holds for depth on channel 126 and down speed on channel 138.
            Encod.setValue(104, -(float)Roll, 1);
            Encod.setValue(105, (float)Pitch, 1);
            Encod.setValue(110, (float)HeadingRate, 52);
            Encod.setValue(111, -(float)RollRate, 52);
            Encod.setValue(112, (float)PitchRate, 52);

            Encod.setValue(124, (float)Latitude, 1);
            Encod.setValue(125, (float)Longitude, 1);
            Encod.setValue(126, -(float)Depth, 11);
            Encod.setValue(148, (float)Depth, 11);
            // The standard deviations are in nautical miles, so multiplying by 1852 gives metres:
            // 0.01 Nm becomes 18.52.
            Encod.setValue(129, (float)(LatitudeSD * 1852.0), 11);
            Encod.setValue(130, (float)(LongitudeSD * 1852.0), 11);
            Encod.setValue(162, (float)Latitude, 1);
            Encod.setValue(163, (float)Longitude, 1);

            Encod.setValue(136, (float)NorthVel, 21);
            Encod.setValue(137, (float)EastVel, 21);
            Encod.setValue(138, -(float)DownVel, 21);
            Encod.setValue(241, (float)LogSpeed, 21);

            Encod.setValue(147, (float)CourseOverGround, 1);
            Encod.setValue(146, (float)SpeedOverGround, 21);

            Encod.setValue(254, (float)CurrentDirection, 1);
            Encod.setValue(255, (float)CurrentSpeed, 21);
            
            // Static flag shared across decoders, set after every channel for this frame has been
            // written.
            VelnoDexFrame.FrameReady = true;
        }
	// Status bytes are written in binary form and all other values as doubles, with no sign
	// changes.
	InterpretedFrame = InterpretIntegerAsBin(Sta1);
	InterpretedFrame += InterpretIntegerAsBin(Sta2);
	InterpretedFrame += InterpretIntegerAsBin(Sta3);
	InterpretedFrame += InterpretDouble(Day);
	InterpretedFrame += InterpretDouble(UTCTime);
	InterpretedFrame += InterpretDouble(Heading);
	InterpretedFrame += InterpretDouble(Roll);
	InterpretedFrame += InterpretDouble(Pitch);
	InterpretedFrame += InterpretDouble(HeadingRate);
	InterpretedFrame += InterpretDouble(RollRate);
	InterpretedFrame += InterpretDouble(PitchRate);
	InterpretedFrame += InterpretDouble(Latitude);
	InterpretedFrame += InterpretDouble(Longitude);
	InterpretedFrame += InterpretDouble(Depth);
	InterpretedFrame += InterpretDouble(LatitudeSD);
	InterpretedFrame += InterpretDouble(LongitudeSD);
	InterpretedFrame += InterpretDouble(PositionCorrelation);
	InterpretedFrame += InterpretDouble(GPSLatitude);
	InterpretedFrame += InterpretDouble(GPSLongitude);
	InterpretedFrame += InterpretDouble(NorthVel);
	InterpretedFrame += InterpretDouble(EastVel);
	InterpretedFrame += InterpretDouble(DownVel);
	InterpretedFrame += InterpretDouble(LogSpeed);
	InterpretedFrame += InterpretDouble(CourseOverGround);
	InterpretedFrame += InterpretDouble(SpeedOverGround);
	InterpretedFrame += InterpretDouble(CurrentDirection);
	InterpretedFrame += InterpretDouble(CurrentSpeed);
        // Only valid frames reach the list; 0 signals success, against -1 for rejected frames.
        InterpretedFrame_AddToList(InterpretedFrame);
	return 0;
    }	
}
