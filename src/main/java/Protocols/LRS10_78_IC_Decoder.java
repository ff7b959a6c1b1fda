/*
 * Decodes a 78-byte binary frame, found by a four-byte start pattern, into status, UTC day and
 * time, attitude, attitude rate, position with standard deviation and correlation, GPS position,
 * velocity, log and current values. The constructor gives the parent Decoder the pattern and
 * length. InterpretFrame validates the inherited Bytes_Frame buffer by checksum, end byte and
 * zeroed spare bytes, then scales each field. When curve plotting is on, it pushes status bit
 * fields and most values into the Encoder and raises VelnoDexFrame.FrameReady. It then appends a
 * 27-column text row in the order GetFileHeading lists.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

/***************************************************************/
/*
 * LRS10_78_IC_Decoder Class
 */
public class LRS10_78_IC_Decoder extends Decoder
{
/***************************************************************/
    
/***************************************************************/
    private Encoder Encod;
/***************************************************************/  
    
/***************************************************************/
/* Constructor */
    public LRS10_78_IC_Decoder(Encoder Encod)
    {
        //Parent
        super();
        //Save Encoder
        this.Encod=Encod;
        
        // Makes the encoder branch of InterpretFrame run when GetCurvePlotImplementation is read.
        SetCurvePlotImplementation(true);
        //Frame Structure for LRS10_78_IC
        int Start_Blk_Length=4;
        // Bytes 2 and 3 of this pattern are inside the checksum range used in InterpretFrame.
        byte[] Start_Blk =new byte[Start_Blk_Length];
        //Start Block
        Start_Blk[0]=(byte)0x5A;
        Start_Blk[1]=(byte)0xA5;
        Start_Blk[2]=(byte)0x48;
        Start_Blk[3]=(byte)0x02;
        //Length Block
        int Length_Blk=78;
        
        // Frame Structure for Parent class decoder
        DecodeInit(0, Length_Blk, Start_Blk, Start_Blk_Length);
        
    }
    
    @Override
    public String GetFileHeading()
    {
        //Separator
        String sep=Info.GetSeparator();
        // Twenty-seven columns; each matches one append in InterpretFrame, in the same order, so
        // both must change together.
        return ("Sta1"+sep+"Sta2"+sep+"Sta3"+sep+"Day"+sep+"UTCTime(s)"+sep+//Status+UTCTime
                "Heading(°)"+sep+"Roll(°)"+sep+"Pitch(°)"+sep+//Attitude
                "HeadingRate(rad/s)"+sep+"RollRate(rad/s)"+sep+"PitchRate(rad/s)"+sep+//Attitude rate
                "Lat(°)"+sep+"Long(°)"+sep+"Depth or Altitude(m)"+sep+//Position
                "LatSD(Nm)"+sep+"LongSD(Nm)"+sep+"PosCorr"+sep+//Position SD
                "GPSLat(°)"+sep+"GPSLong(°)"+sep+//GPS Position
                "NorthSpeed(m/s)"+sep+"EastSpeed(m/s)"+sep+"DownSpeed(m/s)"+sep+//Velocity
                "LogSpeed(m/s)"+sep+"CourseOverGround(°)"+sep+"SpeedOverGround(m/s)"+sep+//Log
                "CurrentDirection(°)"+sep+"CurrentSpeed(m/s)");//CurrentInfo
    }
 /***************************************************************/
    
/***************************************************************/
/*Implementation of InterpretFrame*/
    @Override
    public int InterpretFrame(byte[] Decoded_Frame, int Lenght)
    {
        /* Interpret Raw Data */
        byte[] Chk=new byte[1];
        
        //Checksum + end of block check
        for(int i=2;i<76;i++)
        {
             // Byte-wide sum of bytes 2 to 75, wrapping modulo 256, which must equal byte 76; the
             // spare bytes 70 to 75 are included.
             Chk[0]=(byte) (Chk[0]+Bytes_Frame[i]);
        }
        if(Chk[0]!=Bytes_Frame[76])
        {
            InterpretedFrame=InterpretString("Checksum error");
            return -1;
        }
        // Byte 77 must be 0xAA, i.e. the last index of the 78-byte frame.
        if(Bytes_Frame[77]!=(byte)0xAA)
        {
            InterpretedFrame=InterpretString("End of frame error");
            return -1;
        }
        //Bytes 12 and 13 must be 0
        if(Bytes_Frame[12]!=0||Bytes_Frame[13]!=0)
        {
            InterpretedFrame=InterpretString("Spare error");
            return -1;
        }
        //Check Spare= Bytes 70-75=0
        for(int i=70;i<76;i++)
        {
            // Any non-zero byte among 70 to 75 rejects the frame, even when the checksum matched;
            // bytes 12 and 13 are checked the same way just above.
            if(Bytes_Frame[i]!=0)
            {
                InterpretedFrame=InterpretString("Spare error");
                return -1;
            }
        }
        //Status
        int Sta1=Convert_1Byte_to_UnsignedInt(Bytes_Frame,4,1);
        int Sta2=Convert_1Byte_to_UnsignedInt(Bytes_Frame,5,1);
        // Sta3 carries no masking and is later passed to the encoder whole.
        int Sta3=Convert_1Byte_to_UnsignedInt(Bytes_Frame,6,1);
        
        //UTCTime
        int Day=Convert_2Bytes_to_UnsignedInt(Bytes_Frame,7,1);
        // Day is unsigned bytes 7-8; time is an unsigned 3-byte count of hundredths of a second,
        // e.g. 4320000 gives 43200.00 s, and the maximum 16777215 gives 167772.15 s.
        double UTCTime=Convert_3Bytes_to_UnsignedInt(Bytes_Frame,9,1)*0.01;
        
        //Attitude
        double Heading=Convert_2Bytes_to_UnsignedInt(Bytes_Frame,14,1)*180.0/32768.0;
        // This frame uses 2-byte attitude: heading is unsigned times 180/32768, so raw 16384 gives
        // 90°, and roll and pitch are signed times 90/32768, about ±90°.
        double Roll=Convert_2Bytes_to_SignedInt(Bytes_Frame,16,1)*90.0/32768.0;
        double Pitch=Convert_2Bytes_to_SignedInt(Bytes_Frame,18,1)*90.0/32768.0;
        
        //Attitude Rate
        double HeadingRate=Convert_2Bytes_to_SignedInt(Bytes_Frame,20,1)*1.0/32768.0;
        // 1/32768 rad/s per count, range -1 to just under 1 rad/s.
        double RollRate=Convert_2Bytes_to_SignedInt(Bytes_Frame,22,1)*1.0/32768.0;
        double PitchRate=Convert_2Bytes_to_SignedInt(Bytes_Frame,24,1)*1.0/32768.0;
        
        //Position
        double Latitude=Convert_4Bytes_to_SignedInt(Bytes_Frame, 26,1)*90.0/2.147483648E09;
        // 2.147483648E09 is 2^31; raw 2^30 gives 45° latitude and 90° longitude with these scales.
        double Longitude=Convert_4Bytes_to_SignedInt(Bytes_Frame, 30,1)*180.0/2.147483648E09;
        // 655.36/32768 is 0.02 m per count, e.g. raw -500 gives -10.0 m.
        double Depth=Convert_2Bytes_to_SignedInt(Bytes_Frame, 34,1)*655.36/32768.0;
        
        //Position Standard Deviation
        double LatitudeSD=Convert_4Bytes_to_SignedInt(Bytes_Frame, 36,1)*10800.0/2.147483648E09/3.0;
        // Scaled by 10800/2^31 and then divided by 3; raw 596523 gives about 1.0 Nm.
        double LongitudeSD=Convert_4Bytes_to_SignedInt(Bytes_Frame, 40,1)*10800.0/2.147483648E09/3.0;
        // Signed count over 32768, giving -1 to just under 1.
        double PositionCorrelation=Convert_2Bytes_to_SignedInt(Bytes_Frame, 44,1)/32768.0;
        
        //GPS Position
        double GPSLatitude=Convert_4Bytes_to_SignedInt(Bytes_Frame, 46,1)*90.0/2.147483648E09;
        // Same scaling as the position above; these two are written only to the text row, never to
        // the encoder.
        double GPSLongitude=Convert_4Bytes_to_SignedInt(Bytes_Frame, 50,1)*180.0/2.147483648E09;
        
        //Velocity
        double NorthVel=Convert_2Bytes_to_SignedInt(Bytes_Frame,54,1)*65.536/32768.0;
        // 0.002 m/s per count, signed, about ±65.5 m/s.
        double EastVel=Convert_2Bytes_to_SignedInt(Bytes_Frame,56,1)*65.536/32768.0;
        double DownVel=Convert_2Bytes_to_SignedInt(Bytes_Frame,58,1)*65.536/32768.0;
        
        //Log
        double LogSpeed=Convert_2Bytes_to_SignedInt(Bytes_Frame,60,1)*65.536/32768.0;
        // Course uses the unsigned heading scale, 0 to under 360°; speed over ground is unsigned
        // at 0.002 m/s per count, up to about 131 m/s, while LogSpeed is signed.
        double CourseOverGround=Convert_2Bytes_to_UnsignedInt(Bytes_Frame,62,1)*180.0/32768.0;
        double SpeedOverGround=Convert_2Bytes_to_UnsignedInt(Bytes_Frame,64,1)*65.536/32768.0;
        
        //CurrentInfo
        double CurrentDirection=Convert_2Bytes_to_UnsignedInt(Bytes_Frame,66,1)*180.0/32768.0;
        // Current direction and speed are unsigned, with the same scales as course and speed over
        // ground.
        double CurrentSpeed=Convert_2Bytes_to_UnsignedInt(Bytes_Frame,68,1)*65.536/32768.0;
        
        //*Save Decoded values*//
        if(GetCurvePlotImplementation())		
        {
            // Same unshifted masks as the LRS100 decoders: Status_Mode is 0, 8, 16 or 24,
            // Status_HRPVal 0, 32, 64 or 96.
            int Status_Bite=(Sta1 & 7);
            int Status_Mode=(Sta1 & 0x18);
            int Status_HRPVal=(Sta1 & 0x60);
            int Status_GpsTimeVal=(Sta2 & 1);
            int Status_Navigation=(Sta2 & 0x10);
            int Status_Simulation=(Sta2 & 0x40);
            //*Save Decoded values*//
            Encod.setValue(1023, Status_Bite, 1000);
            Encod.setValue(1024, Status_Mode, 1000);
            Encod.setValue(1025, Status_HRPVal, 1000);
            Encod.setValue(1026, Status_GpsTimeVal, 1000);
            Encod.setValue(1004, Status_Simulation, 1000);
            Encod.setValue(1027, Status_Navigation, 1000);
             
            Encod.setValue(1000, Sta3, 1000);
            //Day and UTC time
            Encod.setValue(155,Day,1000);
            Encod.setValue(100, UTCTime, 31);
            //Attitude and attitude rate
            Encod.setValue(103, (float) Heading, 1);
            Encod.setValue(104, (float) Roll, 1);
            // Pitch, pitch rate and down velocity are negated for the encoder only.
            Encod.setValue(105, (float) -Pitch, 1);
            Encod.setValue(110, (float) HeadingRate, 52);
            Encod.setValue(111, (float) RollRate, 52);
            Encod.setValue(112, (float) -PitchRate, 52);
            //Position
            Encod.setValue(124, (float) Latitude, 1);
            Encod.setValue(125, (float) Longitude, 1);
            // Depth goes to 126 negated and to 148 as decoded.
            Encod.setValue(126, (float) -Depth, 11);
            Encod.setValue(148, (float) Depth, 11);
            //Position SD in metres
            Encod.setValue(129, (float)(LatitudeSD*1852.0), 11);
            Encod.setValue(130, (float)(LongitudeSD*1852.0), 11); 
            Encod.setValue(162, (float) Latitude, 1);
            Encod.setValue(163, (float) Longitude, 1);
            //Velocity
            Encod.setValue(136, (float) NorthVel, 21);
            Encod.setValue(137, (float) EastVel, 21);
            Encod.setValue(138, (float) -DownVel, 21);
            //Log
            Encod.setValue(241, (float) LogSpeed, 21);//Log Speed
            Encod.setValue(147, (float) CourseOverGround, 1);//Course over ground
            Encod.setValue(146, (float) SpeedOverGround, 21);//Speed over ground
            //Current Info
            Encod.setValue(254, (float) CurrentDirection, 1);//Current direction
            Encod.setValue(255, (float) CurrentSpeed, 21);//Current speed
           
            // Raised only after every encoder value for this frame is set.
            VelnoDexFrame.FrameReady=true;
        }
        
        /*Convert to Strings to be saved into ASCII file*/
        //Status
        InterpretedFrame = InterpretIntegerAsBin(Sta1); 
        InterpretedFrame+= InterpretIntegerAsBin(Sta2); 
        InterpretedFrame+= InterpretIntegerAsBin(Sta3); 
        //Day and UTC time
        InterpretedFrame+= InterpretDouble(Day); 
        InterpretedFrame+= InterpretDouble(UTCTime);
        //Attitude 
        InterpretedFrame+= InterpretDouble(Heading);
        InterpretedFrame+= InterpretDouble(Roll);
        InterpretedFrame+= InterpretDouble(Pitch);
        //Attitude Rate
        InterpretedFrame+= InterpretDouble(HeadingRate);
        InterpretedFrame+= InterpretDouble(RollRate);
        InterpretedFrame+= InterpretDouble(PitchRate);
        //Position
        InterpretedFrame+= InterpretDouble(Latitude);
        InterpretedFrame+= InterpretDouble(Longitude);
        InterpretedFrame+= InterpretDouble(Depth);
        //Position Standard Deviation Nmile
        InterpretedFrame+= InterpretDouble(LatitudeSD);
        InterpretedFrame+= InterpretDouble(LongitudeSD);
        InterpretedFrame+= InterpretDouble(PositionCorrelation);
        //GPS Position
        InterpretedFrame+= InterpretDouble(GPSLatitude);
        InterpretedFrame+= InterpretDouble(GPSLongitude);      
        //Velocity
        InterpretedFrame+= InterpretDouble(NorthVel);
        InterpretedFrame+= InterpretDouble(EastVel);
        InterpretedFrame+= InterpretDouble(DownVel);
        //Log LogSpeed, CourseOverGround, SpeedOverGround
        InterpretedFrame+= InterpretDouble(LogSpeed);
        InterpretedFrame+= InterpretDouble(CourseOverGround);      
        InterpretedFrame+= InterpretDouble(SpeedOverGround);      
        //Current Info CurrentDirection, CurrentSpeed
        InterpretedFrame+= InterpretDouble(CurrentDirection);      
        InterpretedFrame+= InterpretDouble(CurrentSpeed);
        
        // Only frames that pass every check reach the list, and 0 signals success.
        InterpretedFrame_AddToList(InterpretedFrame);//Save data
        return 0;
    }
/***************************************************************/
}
