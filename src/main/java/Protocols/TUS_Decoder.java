/*
 * Decodes fixed 29-byte binary frames that begin with bytes 0x00 0x90. The constructor registers
 * that start pattern and length with the base Decoder. InterpretFrame reads two-byte fields at
 * fixed offsets from the inherited Bytes_Frame buffer and scales them into angles, linear speeds,
 * accelerations and rotation rates. It appends them as one separator-delimited line to the base
 * class list, and while curve plotting is on it pushes them to the shared Encoder and raises
 * VelnoDexFrame.FrameReady. GetFileHeading gives the matching column titles.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

public class TUS_Decoder extends Decoder {
    private final Encoder Encod;
    /**
     * Decodeur pour le protocole IMBAT TUS
     * @param Encod  curve encoder
     */

    public TUS_Decoder(Encoder Encod) {
        super();
        this.Encod = Encod;
        
        /* curve handling management */
        final boolean CurvePlotImplemented=true;
        // Enables the Encoder branch in InterpretFrame.
        super.SetCurvePlotImplementation(CurvePlotImplemented);

        int Start_Blk_Length;
        byte[] Start_Blk;

        int Length_Blk;

        /* start bytes of the frame */
        Start_Blk_Length=0x02; 
        Start_Blk=new  byte [Start_Blk_Length];
        Start_Blk[0]=(byte)0x0; /* first byte in the TUS frame: 0 */
        Start_Blk[1]=(byte)0x90; /* second byte in the TUS frame: 0x90 */
        Length_Blk=29; /* TUS is fixed size */
        // TMS_CCV_IMBAT_Decoder uses the same start bytes with 24 bytes, so the block length is
        // what tells the two apart.
        DecodeInit(0x0,Length_Blk,Start_Blk,Start_Blk_Length);
    }
    public String GetFileHeading(){
        // Column order follows the order in which InterpretFrame appends its values.
        String sep=Info.GetSeparator();
        /* determine title header */
        String Title="Roll"+sep+"Pitch"+sep+"Heading"+sep+"RollRate"+sep+"PitchRate"+sep+"HeadingRate"+sep+
                "HeaveSpeed"+sep+"SurgeSpeed"+sep+"SwaySpeed"+sep+"XV1acc"+sep+"XV2acc"+sep+"XV3acc"+sep+"status";
        return Title;
    }
    @Override
    public int InterpretFrame(byte[] Decoded_Frame, int Lenght) {

        /* determine all values here */
        double Roll=Convert_2Bytes_to_SignedInt(Bytes_Frame,2,0)*Math.PI/32768.0;
        // Signed counts times π/32768 span ±π radians; raw -16384 gives -π/2.
        double Pitch=Convert_2Bytes_to_SignedInt(Bytes_Frame,4,0)*Math.PI/32768.0;
        // Speeds scale by 327/32768; raw 1000 gives about 9.979.
        double HeaveSpeed=Convert_2Bytes_to_SignedInt(Bytes_Frame,6,0)*327.0/32768.0;
        double SurgeSpeed=Convert_2Bytes_to_SignedInt(Bytes_Frame,8,0)*327.0/32768.0;
        double SwaySpeed=Convert_2Bytes_to_SignedInt(Bytes_Frame,10,0)*327.0/32768.0;
        // Heading is read unsigned, so it covers 0..2π; raw 32768 gives π.
        double Head=Convert_2Bytes_to_UnsignedInt(Bytes_Frame,12,0)*Math.PI/32768.0;


        // Accelerations use a ±0.5 full scale; raw 16384 gives 0.25, which becomes about 2.452
        // after multiplying by GMS_2 below.
        double XV1acc=Convert_2Bytes_to_SignedInt(Bytes_Frame,14,0)*0.5/32768.0;
        double XV2acc=Convert_2Bytes_to_SignedInt(Bytes_Frame,16,0)*0.5/32768.0;
        double XV3acc=Convert_2Bytes_to_SignedInt(Bytes_Frame,18,0)*0.5/32768.0;

        // Rotation rates use a ±20 full scale; raw 8192 gives 5.0.
        double XV1rotRate=Convert_2Bytes_to_SignedInt(Bytes_Frame,20,0)*20.0/32768.0;
        double XV2rotRate=Convert_2Bytes_to_SignedInt(Bytes_Frame,22,0)*20.0/32768.0;
        double XV3rotRate=Convert_2Bytes_to_SignedInt(Bytes_Frame,24,0)*20.0/32768.0;
            
        // A negative converted byte prints as eight hex digits via Integer.toHexString.
        String Status=Integer.toHexString(Convert_1Byte_to_SignedInt(Bytes_Frame,26,0));

        /*add decoded frame to the decoder  */
        InterpretedFrame=InterpretDouble(Roll,104);
        // Each second argument repeats the id the value later gets in Encod.setValue.
        InterpretedFrame+=InterpretDouble(Pitch,105);
        InterpretedFrame+=InterpretDouble(Head,103);
        InterpretedFrame+=InterpretDouble(XV1rotRate,110);
        InterpretedFrame+=InterpretDouble(XV2rotRate,111);
        InterpretedFrame+=InterpretDouble(XV3rotRate,112);
        InterpretedFrame+=InterpretDouble(HeaveSpeed,152);
        InterpretedFrame+=InterpretDouble(SurgeSpeed,153);
        InterpretedFrame+=InterpretDouble(SwaySpeed,154);
        InterpretedFrame+=InterpretDouble(XV1acc,121);
        InterpretedFrame+=InterpretDouble(XV2acc,122);
        InterpretedFrame+=InterpretDouble(XV3acc,123);
        InterpretedFrame+=InterpretString(Status);
        
        super.InterpretedFrame_AddToList(InterpretedFrame);
        // Pitch, heave speed, the second and third accelerations and the second and third rotation
        // rates are sent negated.
        if (super.GetCurvePlotImplementation()) {
            Encod.setValue(104,(float)Roll,2);
            Encod.setValue(105,(float)-Pitch,2);
            Encod.setValue(152,(float)-HeaveSpeed,21);
            Encod.setValue(153,(float)SurgeSpeed,21);
            Encod.setValue(154,(float)SwaySpeed,21);
            Encod.setValue(103,(float)Head,2);
            Encod.setValue(121,XV1acc*GMS_2,43);
            Encod.setValue(122,-XV2acc*GMS_2,43);
            Encod.setValue(123,-XV3acc*GMS_2,43);
            Encod.setValue(110,(float)XV1rotRate,51);
            Encod.setValue(111,-(float)XV2rotRate,51);
            Encod.setValue(112,-(float)XV3rotRate,51);
            Encod.setValue(1000,Status,1000);
            // Raised only after every value of this frame has been pushed.
            VelnoDexFrame.FrameReady=true;
        }
        // Returns 0 for every frame, because no field is checked.
        return 0;
    }
    final double GMS_2=9.8095378;
}
