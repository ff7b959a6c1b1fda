package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

import Tools.ConvertTool;

/**
 * Binary IMU frame decoder: '$' start byte, time stamp, rotation rates,
 * accelerations, sensor status and temperature.
 */
public class IMU_BINARY_Decoder extends Decoder
{
    /// Reference to encoder used if plots are needed
    private Encoder Encod;
    /// Unit converter used for the temperature
    private ConvertTool Conv;

    /**
     * @brief Constructor
     * @param Encod Pointer to the initialised encoder. If you don't have any encoder
     * set to null. But plots can't be used with a null encoder
     */
    public IMU_BINARY_Decoder(Encoder Encod)
    {
        this.Encod = Encod;
        int Start_Blk_Length = 1;
        byte[] Start_Blk = new byte[Start_Blk_Length];
        Start_Blk[0] = '$';
        // 37 bytes are the '$' byte, a 4-byte time stamp, six 4-byte floats, a 4-byte status and a
        // 2-byte temperature, which is 35 bytes, plus 2 more bytes.
        int Length_Blk = 37;    // Whole frame length, '$' included
        SetCurvePlotImplementation(true);
        DecodeInit (0, Length_Blk, Start_Blk,Start_Blk_Length);
        Conv = new ConvertTool();
    }

    /**
     *  Return commun comment header of the following columns
     * "Time(s)" "XV1_Rot" "XV2_Rot" "XV3_Rot" "XV1_Acc"  "XV2_Acc" "XV3_Acc"
     * "Status" "Temp(inc)" "Temp(°C)"
     *
     * Each column separator is the one selected by user within Menu
     *
     * @return String including heading elements
     */
    @Override
    public String GetFileHeading()
    {
        String sep = Info.GetSeparator();
        String Header = new String(
            "Time(s)"+sep+"XV1_Rot"+sep+"XV2_Rot"+sep+"XV3_Rot"+sep+"XV1_Acc"+sep+"XV2_Acc"+sep+"XV3_Acc"+
                sep+"Status"+sep+"Temp(inc)"+sep+"Temp(\u00b0C)");
        return Header;
    }

    /**
     * @brief Overload this method to interpret decoded frame
     * @param Decoded_Frame Corresponding bytes extracted from raw frame,
     * @param Lenght Insteresting number of bytes within the Decoded_Frame array
     * @return <0 if can't decode frame
     */
    @Override
    public int InterpretFrame (byte[] Decoded_Frame,int Lenght)
    {
        // Fields are read starting at offset 1, just after '$'; the time stamp is unsigned, so it
        // cannot wrap to a negative value.
        double Time             = Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 1, 1);
        // Time stamp ticks of 50 us converted to seconds
        Time                    = (Time*50f)/(1*1000*1000);
        float XV1_Rot           = Convert_4Bytes_to_Float(Bytes_Frame, 5 , 1);
        float XV2_Rot           = Convert_4Bytes_to_Float(Bytes_Frame, 9 , 1);
        float XV3_Rot           = Convert_4Bytes_to_Float(Bytes_Frame, 13, 1);
        float XV1_Acc           = Convert_4Bytes_to_Float(Bytes_Frame, 17, 1);
        float XV2_Acc           = Convert_4Bytes_to_Float(Bytes_Frame, 21, 1);
        float XV3_Acc           = Convert_4Bytes_to_Float(Bytes_Frame, 25, 1);
        long  Sensor_Status     = Convert_4Bytes_to_UnsignedInt(Bytes_Frame,  29, 1);
        int   Temp_inc          = Convert_2Bytes_to_UnsignedInt(Bytes_Frame,  33, 1);
        // Converted temperature from INC to degree celsius
        double Temp_deg         = Conv.INC2unite(Temp_inc, 202,
            VelnoDexFrame.jComboBoxBoardType.getSelectedIndex());

       InterpretedFrame       = InterpretDouble(Time,          101);
       InterpretedFrame       += InterpretFloat(XV1_Rot,       312);
       InterpretedFrame       += InterpretFloat(XV2_Rot,       313);
       InterpretedFrame       += InterpretFloat(XV3_Rot,       314);
       InterpretedFrame       += InterpretFloat(XV1_Acc,       309);
       InterpretedFrame       += InterpretFloat(XV2_Acc,       310);
       InterpretedFrame       += InterpretFloat(XV3_Acc,       311);

       // The cast to int keeps the 32 status bits, so the hex text is the same even when the top
       // bit is set.
       InterpretedFrame       += InterpretIntegerAsHex((int)Sensor_Status);
       InterpretedFrame       += InterpretIntegerAsInt(Temp_inc);
       InterpretedFrame       += InterpretDouble(Temp_deg);

       if(GetCurvePlotImplementation())
       {
            // This only runs when plotting is on, and the constructor turns it on, so a null Encod
            // would throw here.
            Encod.setValue(100, new Float(Time),  31);
            Encod.setValue(312, XV1_Rot, 52);
            Encod.setValue(313, XV2_Rot, 52);
            Encod.setValue(314, XV3_Rot, 52);
            Encod.setValue(309, XV1_Acc,  43);
            Encod.setValue(310, XV2_Acc,  43);
            Encod.setValue(311, XV3_Acc,  43);
            // Temperature received is in INC
            Encod.setValue(469, Temp_inc, 202);
            // Status
            Encod.setValue(604, Long.toHexString(Sensor_Status), 1000);
            VelnoDexFrame.FrameReady = true;
       }
       // Intepreted string
       InterpretedFrame_AddToList(InterpretedFrame);
       return 0;   // No error
    }

    double TimePrec=0;
}
