/*
 * Decodes a 35-byte binary frame, found by a fixed four-byte start pattern, into status, attitude,
 * attitude rate, velocity and acceleration values. The constructor gives the parent Decoder the
 * pattern and the frame length. InterpretFrame then checks the checksum and end byte of the
 * inherited Bytes_Frame buffer and scales the raw integers. When curve plotting is on, it also
 * pushes status bit fields and the scaled values into the Encoder given at construction and raises
 * VelnoDexFrame.FrameReady. Every frame that passes the checks becomes one text row, whose column
 * order must match GetFileHeading.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

/***************************************************************/
/*
 * LRS100_35_IC_Decoder Class
 */
public class LRS100_35_IC_Decoder extends Decoder
{
/***************************************************************/
    
/***************************************************************/
    private Encoder Encod;
/***************************************************************/
    
/***************************************************************/
/* Constructor */
    public LRS100_35_IC_Decoder(Encoder Encod)
    {
        //Parent
        super();
        //Save Encoder
        this.Encod=Encod;
        // Turns on the branch in InterpretFrame, gated by GetCurvePlotImplementation, that
        // forwards decoded values to Encod.
        SetCurvePlotImplementation(true);
        
        //Frame Structure for LRS100_35_IC
        int Start_Blk_Length=4;
        // Bytes 2 and 3 of this start pattern also fall inside the checksum sum in InterpretFrame.
        byte[] Start_Blk =new byte[Start_Blk_Length];
        Start_Blk[0]=(byte)0x5A;
        Start_Blk[1]=(byte)0xA5;
        Start_Blk[2]=(byte)0x1D;
        Start_Blk[3]=(byte)0x03;
        // Covers indices 0 to 34; InterpretFrame hard-codes checksum at 33 and end byte at 34, so
        // changing the length means changing those indices too.
        int Length_Blk=35;
        
        // Frame Structure for Parent class decoder
        DecodeInit(0, Length_Blk, Start_Blk, Start_Blk_Length);
    }
/***************************************************************/
/*Implementation of GetFileHeading, the string is in proper order of parameters coming out of InterpretFrame*/
    @Override
    public String GetFileHeading()
    {
        //Separator
        String sep=Info.GetSeparator();
        
        // Fourteen columns in the exact order InterpretFrame appends values; adding or reordering
        // a field means editing both.
        return ("Sta1"+sep+"Sta2"+sep+//Status
                "Heading(°)"+sep+"Roll(°)"+sep+"Pitch(°)"+sep+//Attitude
                "HeadingRate(rad/s)"+sep+"RollRate(rad/s)"+sep+"PitchRate(rad/s)"+sep+//Attitude Rate
                "NorthVel(m/s)"+sep+"EastVel(m/s)"+sep+"DownVel(m/s)"+sep+//Velocity
                "NorthAcc(m/s2)"+sep+"EastAcc(m/s2)"+sep+"DownAcc(m/s2)"//Acceleration
               );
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
        for(int i=2;i<33;i++)
        {
             // The sum is held in a byte, so it wraps modulo 256; bytes 2 to 32 summing to 300
             // give 44, which byte 33 must equal.
             Chk[0]=(byte) (Chk[0]+Bytes_Frame[i]);
        }
        
        if(Chk[0]!=Bytes_Frame[33])
        {
            InterpretedFrame=InterpretString("Checksum error");
            return -1;
        }
        // On either failure the error text is left in InterpretedFrame but not added to the list,
        // nothing reaches the encoder, and -1 is returned.
        if(Bytes_Frame[34]!=(byte)0xAA)
        {
            InterpretedFrame=InterpretString("End of frame error");
            return -1;
        }

        /*Status*/
        int Sta1=Convert_1Byte_to_UnsignedInt(Bytes_Frame,4,1);
        int Sta2=Convert_1Byte_to_UnsignedInt(Bytes_Frame,5,1);
        
        //Attitude
        double Heading=Convert_3Bytes_to_UnsignedInt(Bytes_Frame,6,1)*180.0/8.388608E06;
        // 8.388608E06 is 2^23; the unsigned 3-byte heading times 180/2^23 spans 0 to just under
        // 360°, e.g. raw 4194304 gives 90°, while signed roll and pitch times 90/2^23 span about
        // ±90°.
        double Roll=Convert_3Bytes_to_SignedInt(Bytes_Frame,9,1)*90.0/8.388608E06;
        double Pitch=Convert_3Bytes_to_SignedInt(Bytes_Frame,12,1)*90.0/8.388608E06;
        
        //Attitude Rate
        double HeadingRate=Convert_2Bytes_to_SignedInt(Bytes_Frame,15,1)*1.0/32768.0;
        // Each count is 1/32768 rad/s, so rates range from -1 to just under 1 rad/s.
        double RollRate=Convert_2Bytes_to_SignedInt(Bytes_Frame,17,1)*1.0/32768.0;
        double PitchRate=Convert_2Bytes_to_SignedInt(Bytes_Frame,19,1)*1.0/32768.0;
        
        //Velocity
        double NorthVel=Convert_2Bytes_to_SignedInt(Bytes_Frame,21,1)*65.536/32768.0;
        // 65.536/32768 is 0.002 m/s per count, e.g. raw 1000 gives 2.0 m/s.
        double EastVel=Convert_2Bytes_to_SignedInt(Bytes_Frame,23,1)*65.536/32768.0;
        double DownVel=Convert_2Bytes_to_SignedInt(Bytes_Frame,25,1)*65.536/32768.0;
        
        //Acceleration
        double NorthAcc=Convert_2Bytes_to_SignedInt(Bytes_Frame,27,1)*327.68/32768.0;
        // 327.68/32768 is 0.01 m/s2 per count, e.g. raw -981 gives -9.81 m/s2.
        double EastAcc=Convert_2Bytes_to_SignedInt(Bytes_Frame,29,1)*327.68/32768.0;
        double DownAcc=Convert_2Bytes_to_SignedInt(Bytes_Frame,31,1)*327.68/32768.0;
        
      //*Save Decoded values*//
        if(GetCurvePlotImplementation())		
        {
            // Masks leave bits unshifted: Status_Mode is 0, 8, 16 or 24, Status_HRPVal 0, 32, 64
            // or 96, Status_Navigation 0 or 16, Status_Simulation 0 or 64.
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
             
            
            Encod.setValue(103, (float) Heading, 1);
            Encod.setValue(104, (float) Roll, 1);
            // Pitch, pitch rate and both down components are sign-inverted for the encoder only;
            // the text row keeps the decoded sign.
            Encod.setValue(105, (float) -Pitch, 1);
            Encod.setValue(110, (float) HeadingRate, 52);
            Encod.setValue(111, (float) RollRate, 52);
            Encod.setValue(112, (float) -PitchRate, 52);
            Encod.setValue(136, (float) NorthVel, 21);
            Encod.setValue(137, (float) EastVel, 21);
            Encod.setValue(138, (float) -DownVel, 21);
            Encod.setValue(335, (float) NorthAcc, 43);
            Encod.setValue(336, (float) EastAcc, 43);
            Encod.setValue(337, (float) -DownAcc, 43);

            // Raised only after all of this frame's values are set.
            VelnoDexFrame.FrameReady=true;
        }
        
         /*Convert to Strings to be saved into ASCII file*/
        InterpretedFrame = InterpretIntegerAsBin(Sta1); 
        // Status bytes go into the row in binary form, the other fields as decimals.
        InterpretedFrame+= InterpretIntegerAsBin(Sta2); 
        
        InterpretedFrame+= InterpretDouble(Heading);
        InterpretedFrame+= InterpretDouble(Roll);
        InterpretedFrame+= InterpretDouble(Pitch);

        InterpretedFrame+= InterpretDouble(HeadingRate);
        InterpretedFrame+= InterpretDouble(RollRate);
        InterpretedFrame+= InterpretDouble(PitchRate);
        
        InterpretedFrame+= InterpretDouble(NorthVel);
        InterpretedFrame+= InterpretDouble(EastVel);
        InterpretedFrame+= InterpretDouble(DownVel);
        
        InterpretedFrame+= InterpretDouble(NorthAcc);
        InterpretedFrame+= InterpretDouble(EastAcc);
        InterpretedFrame+= InterpretDouble(DownAcc);
        
        // Only frames passing both checks reach the list, and 0 signals success.
        InterpretedFrame_AddToList(InterpretedFrame);//Save data
        return 0;
    }
/***************************************************************/    
}
