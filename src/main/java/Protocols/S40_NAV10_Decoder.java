package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

//******************************************************************************
//******************************************************************************
/** S40 NAV10 Decoder
Warning: Lat and Long uncertainty are provided in nautical miles (arc minute), not meter !
*/
public class S40_NAV10_Decoder extends Decoder
{
//*********************************************************
// Protected attributes
//*********************************************************
private Encoder Encod; // Variables for plotting curves

//*********************************************************
// Public methods
//*********************************************************
public S40_NAV10_Decoder(Encoder Encod)
{
 this.Encod=Encod;
 SetCurvePlotImplementation(true);
 {
  // Define the start pattern (4 bytes): 5A A5 48 02
  int Start_Blk_Length=4;
  byte Start_Blk[] = new byte[Start_Blk_Length];
  Start_Blk[0]=(byte)0x5A;  Start_Blk[1]=(byte)0xA5; Start_Blk[2]=(byte)0x48; Start_Blk[3]=(byte)0x02;
  // Define the complete frame length
  int Length_Blk = 78;
  // Perform Initialisation of the current Decoder
  int Seek_Length=0; // minimum length to seek before joker
  DecodeInit(Seek_Length,Length_Blk,Start_Blk,Start_Blk_Length);
 }
}
//*********************************************************
/** Return the Headings of the fields of this Decoder */
public String GetFileHeading()
{
 String sep=Info.GetSeparator();
 return    "Sta1"
    +sep+  "Sta2"
    +sep+  "Sta3"
    +sep+  "Day"
    +sep+  "UTCTime(s)"
    +sep+  "Heading(\u00b0)"
    +sep+  "Roll(\u00b0)"
    +sep+  "Pitch(\u00b0)"
    +sep+  "HeadingRate(\u00b0/s)"
    +sep+  "RollRate(\u00b0/s)"
    +sep+  "PitchRate(\u00b0/s)"
    +sep+  "Lat(\u00b0)"
    +sep+  "Long(\u00b0)"
    +sep+  "Depth or Altitude(m)"
    +sep+  "LatSD(Nm)"
    +sep+  "LongSD(Nm)"
    +sep+  "PosCorr"
    +sep+  "GPSLat(\u00b0)"
    +sep+  "GPSLong(\u00b0)"
    +sep+  "NorthSpeed(m/s)"
    +sep+  "EastSpeed(m/s)"
    +sep+  "DownSpeed(m/s)"
    +sep+  "LogSpeed(m/s)"
    +sep+  "CourseOverGround(\u00b0)"
    +sep+  "SpeedOverGround(m/s)"
    +sep+  "CurrentDirection(\u00b0)"
    +sep+  "CurrentSpeed(m/s)"
   ;
}

//*********************************************************
/** This method is called after the Extraction of a whole frame (specific to
 * the Decoder). This method is normally used for the Interpretation
 * of the Decoded_Frame that has been just extracted.
 * However, other actions can be performed such as a verification
 * by setting an Error for specific bits of the frame. Or, the
 * method can skip the Interpretation if the output file has already
 * been written and simply increment the frame index.
 * The method must return a Negative value if the end of the frame
 * does not contain anything of interest and the Decoder can continue
 * on next bytes (typically after an event character)...
 * The frame is thus useless.
 */
public int InterpretFrame(byte[] Decoded_Frame,int Lenght)
{
 // Checksum calculation
 byte[] Chk = new byte[1];
 // The sum runs over bytes 2 to 75, so the two leading start bytes 5A A5 are excluded and byte 76
 // holds the expected value; the byte addition wraps modulo 256, so only the low 8 bits of the sum
 // are compared.
 for (int i=2 ; i<76 ; i++) {
  Chk[0]+=Bytes_Frame[i];
 }
 // Any failed check returns -1 so the frame is discarded and the Decoder resumes searching on the
 // following bytes; the interpreted text only carries the error name.
 if (Chk[0]!=Bytes_Frame[76]) {
  InterpretedFrame = InterpretString("Checksum error");
  return -1;
 } else if (Bytes_Frame[77]!=(byte)0xAA) {
  InterpretedFrame = InterpretString("End of frame error");
  return -1;
 } else if (!(Bytes_Frame[12]==0 && Bytes_Frame[13]==0)) {
  InterpretedFrame = InterpretString("Spare error");
  return -1;
 }
 for (int i=70 ; i<76 ; i++) {
  if (Bytes_Frame[i]==0) {
   // do nothing
  } else {
   // error
   InterpretedFrame = InterpretString("Spare error");
   return -1;
  }
  }

 int    Sta1                 = Convert_1Byte_to_UnsignedInt(Bytes_Frame,4,1);
 int    Sta2                 = Convert_1Byte_to_UnsignedInt(Bytes_Frame,5,1);
 int    Sta3                 = Convert_1Byte_to_UnsignedInt(Bytes_Frame,6,1);
 int    Day                  = Convert_2Bytes_to_UnsignedInt(Bytes_Frame,7,1);
 // The time counts hundredths of a second in 3 bytes, e.g. 360000 gives 3600.00 s, and the largest
 // value 16777215 is about 167772 s.
 double UTCTime              = Convert_3Bytes_to_UnsignedInt(Bytes_Frame,9,1)*0.01;
 // Heading is unsigned with 32768 counts per 180 degrees, so it spans 0 to just under 360; 16384
 // gives 90 degrees.
 double Heading            = Convert_2Bytes_to_UnsignedInt(Bytes_Frame,14,1)*180.0/32768.0;
 // Signed angles use 32768 counts per 90 degrees for roll and pitch and per 45 degrees per second
 // for rates, e.g. -8192 gives -22.5 degrees roll.
 double Roll               = Convert_2Bytes_to_SignedInt(Bytes_Frame,16,1)*90.0/32768.0;
 double Pitch              = Convert_2Bytes_to_SignedInt(Bytes_Frame,18,1)*90.0/32768.0;
 double HeadingRate        = Convert_2Bytes_to_SignedInt(Bytes_Frame,20,1)*45.0/32768.0;
 double RollRate           = Convert_2Bytes_to_SignedInt(Bytes_Frame,22,1)*45.0/32768.0;
 double PitchRate          = Convert_2Bytes_to_SignedInt(Bytes_Frame,24,1)*45.0/32768.0;
 // Full 32-bit scaling: 2^31 counts equal 90 degrees of latitude or 180 of longitude, e.g.
 // 1073741824 gives 45 degrees latitude.
 double Latitude             = Convert_4Bytes_to_SignedInt(Bytes_Frame,26,1)*90.0/2147483648.0;
 double Longitude            = Convert_4Bytes_to_SignedInt(Bytes_Frame,30,1)*180.0/2147483648.0;
 // 32768 counts equal 655.36 m, i.e. 0.02 m per count, so depth stays within about +/-655 m.
 double Depth              = Convert_2Bytes_to_SignedInt(Bytes_Frame,34,1)*655.36/32768.0;
 // 2^31 counts equal 10800 arc minutes; the extra division by 3 is part of this scaling, and the
 // result is in nautical miles, not meters.
 double LatitudeSD           = Convert_4Bytes_to_SignedInt(Bytes_Frame,36,1)*10800.0/2147483648.0/3.0;
 double LongitudeSD          = Convert_4Bytes_to_SignedInt(Bytes_Frame,40,1)*10800.0/2147483648.0/3.0;
 double PositionCorrelation  = Convert_2Bytes_to_SignedInt(Bytes_Frame,44,1)/32768.0;
 double GPSLatitude             = Convert_4Bytes_to_SignedInt(Bytes_Frame,46,1)*90.0/2147483648.0;
 double GPSLongitude            = Convert_4Bytes_to_SignedInt(Bytes_Frame,50,1)*180.0/2147483648.0;
 // Velocities use 0.002 m/s per count, e.g. 5000 gives 10 m/s, limited to about +/-65.5 m/s.
 double NorthVel           = Convert_2Bytes_to_SignedInt(Bytes_Frame,54,1)*65.536/32768.0;
 double EastVel            = Convert_2Bytes_to_SignedInt(Bytes_Frame,56,1)*65.536/32768.0;
 double DownVel            = Convert_2Bytes_to_SignedInt(Bytes_Frame,58,1)*65.536/32768.0;
 double LogSpeed           = Convert_2Bytes_to_SignedInt(Bytes_Frame,60,1)*65.536/32768.0;
 double CourseOverGround   = Convert_2Bytes_to_UnsignedInt(Bytes_Frame,62,1)*180.0/32768.0;
 double SpeedOverGround    = Convert_2Bytes_to_UnsignedInt(Bytes_Frame,64,1)*65.536/32768.0;
 double CurrentDirection   = Convert_2Bytes_to_UnsignedInt(Bytes_Frame,66,1)*180.0/32768.0;
 double CurrentSpeed       = Convert_2Bytes_to_UnsignedInt(Bytes_Frame,68,1)*65.536/32768.0;

 // PostProcess This Frame
 if (GetCurvePlotImplementation()) {
  // Masks keep bits 0-2, 3-4 and 5-6 of Sta1 without shifting, so Mode and HRPVal come out as
  // multiples of 8 and 32.
  int Status_Bite      = (Sta1 & 7);
  int Status_Mode      = (Sta1 & 24);
  int Status_HRPVal    = (Sta1 & 96);
  // Sta2 bits 0, 4 and 6 likewise keep their weight, giving 0/1, 0/16 and 0/64.
  int Status_GpsTimeVal = (Sta2 & 1);
  int Status_Navigation= (Sta2 & 16);
  int Status_Simulation= (Sta2 & 64);
  Encod.setValue(1023, Status_Bite      ,1000);
  Encod.setValue(1024, Status_Mode      ,1000);
  Encod.setValue(1025, Status_HRPVal    ,1000);
  Encod.setValue(1026, Status_GpsTimeVal,1000);
  Encod.setValue(1004, Status_Simulation,1000);
  Encod.setValue(1027, Status_Navigation,1000);
  Encod.setValue(1000, Sta3             ,1000);
  Encod.setValue(155 , Day                ,1000);
  Encod.setValue(100 , UTCTime            ,31);
  Encod.setValue(103 , (float)Heading     ,1);
  // Roll, roll rate and down velocity are sent negated, and depth is sent both negated and as is,
  // so the plotted sign convention differs from the file output.
  Encod.setValue(104 ,-(float)Roll        ,1);
  Encod.setValue(105 , (float)Pitch       ,1);
  Encod.setValue(110 , (float)HeadingRate ,51);
  Encod.setValue(111 ,-(float)RollRate    ,51);
  Encod.setValue(112 , (float)PitchRate   ,51);
  Encod.setValue(124 ,(float)Latitude   ,1);
  Encod.setValue(125 ,(float)Longitude ,1);
  Encod.setValue(126 ,-(float)Depth       ,11);
  Encod.setValue(148 , (float)Depth       ,11);
  // Uncertainty is converted to meters for plotting with 1852 m per nautical mile, while the file
  // keeps nautical miles.
  Encod.setValue(129 , (float)(LatitudeSD*1852.0),11); // in m, 1nm=1852m
  Encod.setValue(130 , (float)(LongitudeSD*1852.0),11);
  // Channels 162 and 163 receive the inertial latitude and longitude, not GPSLatitude and
  // GPSLongitude.
  Encod.setValue(162 ,(float)Latitude,1);
  Encod.setValue(163 ,(float)Longitude,1);
  // PositionCorrelation not automatically saved yet
  Encod.setValue(136 , (float)NorthVel    ,21);
  Encod.setValue(137 , (float)EastVel     ,21);
  Encod.setValue(138 ,-(float)DownVel     ,21);
  Encod.setValue(241 , (float)LogSpeed    ,21);
  Encod.setValue(147 , (float)CourseOverGround,1);
  Encod.setValue(146 , (float)SpeedOverGround ,21);
  Encod.setValue(254 , (float)CurrentDirection,1);
  Encod.setValue(255 , (float)CurrentSpeed    ,21);
  // Signal that a new frame is ready
  VelnoDexFrame.FrameReady = true;
 }

 // Interpret the selected fields
 InterpretedFrame = InterpretIntegerAsBin(Sta1);
 InterpretedFrame+= InterpretIntegerAsBin(Sta2);
 InterpretedFrame+= InterpretIntegerAsBin(Sta3);
 InterpretedFrame+= InterpretIntegerAsInt(Day);
 InterpretedFrame+= InterpretDouble(UTCTime);
 InterpretedFrame+= InterpretDouble(Heading);
 InterpretedFrame+= InterpretDouble(Roll);
 InterpretedFrame+= InterpretDouble(Pitch);
 InterpretedFrame+= InterpretDouble(HeadingRate);
 InterpretedFrame+= InterpretDouble(RollRate);
 InterpretedFrame+= InterpretDouble(PitchRate);
 InterpretedFrame+= InterpretDouble(Latitude);
 InterpretedFrame+= InterpretDouble(Longitude);
 InterpretedFrame+= InterpretDouble(Depth);
 InterpretedFrame+= InterpretDouble(LatitudeSD);
 InterpretedFrame+= InterpretDouble(LongitudeSD);
 InterpretedFrame+= InterpretDouble(PositionCorrelation);
 InterpretedFrame+= InterpretDouble(GPSLatitude);
 InterpretedFrame+= InterpretDouble(GPSLongitude);
 InterpretedFrame+= InterpretDouble(NorthVel);
 InterpretedFrame+= InterpretDouble(EastVel);
 InterpretedFrame+= InterpretDouble(DownVel);
 InterpretedFrame+= InterpretDouble(LogSpeed);
 InterpretedFrame+= InterpretDouble(CourseOverGround);
 InterpretedFrame+= InterpretDouble(SpeedOverGround);
 InterpretedFrame+= InterpretDouble(CurrentDirection);
 InterpretedFrame+= InterpretDouble(CurrentSpeed);
 InterpretedFrame_AddToList(InterpretedFrame);
 return 0; // OK
}

//*****************************************************
//*****************************************************
}
