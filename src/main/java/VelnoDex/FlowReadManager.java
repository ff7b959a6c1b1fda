package VelnoDex;

import PelvaLin.FlowEthernetReader;
import PelvaLin.FlowFileReader;
import PelvaLin.FlowReader;
import PelvaLin.FlowSerialReader;

import DradeTra.Decimer;
import DradeTra.FlowFileWriter;

import Tools.jFreeChart_XY;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.swing.Timer;

public class FlowReadManager extends Thread
{

  // Managers States
  int  Manager_State = IDLE_STATE;
  // Read input flow (log) enable flag
  boolean    LogEnable = false;

  // GUI Update Timer
  Timer    ManagerTimer = null;

  // Information messages and voyants display variables
  // Time record
  long    TotalRecTime_ms = 0;
  // Bytes record
  long    TotalRecSize_o = 0;

  int    Cptr_TO_Read = 0;

  // Tools Mode (Can decide to display frame only or frame and parameters and anything)
  int    ToolMode = VISIBLE_MODE;

  // Flow Manager Information
  LogInfo  Info;

  private FlowFileReader  FileReader;
  private FlowEthernetReader EthernetReader;
  private FlowSerialReader SerialReader;

  // Flow Manager
  private FlowReader Flow = null;
  // Log Variable
  private FlowFileWriter  InputLogWriter = null;
  private FlowFileWriter  DecodLogWriter = null;
  // Decimer Variables
  private Decimer InputLogDecimer = null;
  private Decimer DecodLogDecimer = null;

  // Decoder Variables
  private Decoder Decod = null;
  int   DecodedFrameNb = 0;
  int   DecodedErrorNb = 0;
  // Encoder Variable
  private Encoder Encod = null;
  
  // Curve
  public static  jFreeChart_XY Current_Chart;
  
  // key to init the list 
  public static boolean initCurve = true;
  
  public static boolean jComboBox_Curve_Param_Filled = false;
         
  // Reference to Main Window Frame
  VelnoDexFrame LogFrame = null;

  // Curve
  private long[] temps = {0,0,0};
  public static int point = 1;
  int Zero_Cptr = 0;
  
  
  // Constants
  private static final int IDLE_STATE       = 0;
  private static final int CONNECTION_STATE     = 1;
  private static final int READING_STATE      = 2;
  private static final int DISCONNECTION_STATE    = 3;

  public static final int VOYANT_CONNEXION    = 1;
  public static final int VOYANT_RECEPTION    = 2;
  public static final int VOYANT_LOGGING      = 3;
  public static final int VOYANT_DECODING     = 4;
  
  public static final int TIME_OUT_READ         = 10;
  public static final char STEP_PERIOD          = '\u03e8';



  /**
   * Constructor
   * @param  _LogInfo flow and log information
   * @param  _LogFrame main window frame
   */
  public FlowReadManager(LogInfo _LogInfo, VelnoDexFrame _LogFrame)
  {
    Info = _LogInfo;
    LogFrame = _LogFrame;

    // Create the objects to read local file, ethernet and serial flows
    FileReader = new FlowFileReader(Info);
    EthernetReader = new FlowEthernetReader(Info);
    SerialReader = new FlowSerialReader(Info);

    // Init decimer with input and decoded logs info
    InputLogDecimer = new Decimer(Info.GetLogDecimFreqValue(0), Info.GetLogDecimRatioValue(0));
    DecodLogDecimer = new Decimer(Info.GetLogDecimFreqValue(1), Info.GetLogDecimRatioValue(1));

    // Create the Information manager timer
    ManagerTimer = new Timer(500, new ActionListener()
    {
      // Runs on the Swing timer thread every 500ms. It reads state and counters that the reader
      // thread writes, with no synchronization.
      @Override
      public void actionPerformed(ActionEvent evt)
      {
        // Update Data Recorded
        if (FlowReadManager.this.GetState() == IDLE_STATE)
        {
          FlowReadManager.this.InitDataRecTime();
        }
        else
        {
          // Adds the timer period rather than a measured time, so the recorded time is counted in
          // 500ms steps.
          FlowReadManager.this.UpdateDataRecTime(500);
        }

        // Update Information messages field
        FlowReadManager.this.UpdateInformationMessagesandLights();
        
        // Update Frame Display
        FlowReadManager.this.LogFrame.Display.DisplayUpdate();
      }
    });

    // Update the display every 500ms
    ManagerTimer.start();
  }

  /**
   * Prepare the Manager to Start Analyze and Log
   *
   * @param  Current_Decoder decoder to use
   * @param  Encod encoder to use
   * @param  _Mode tool mode
   */
  public void Start(Decoder Current_Decoder, Encoder Encod, int _Mode) 
  {
    Decod = Current_Decoder;
    Decod.SetUseOn();
    Decod.Reinit(Info);

    this.Encod = Encod;
    ToolMode = _Mode;

    // Select the display mode view
    switch (VelnoDexFrame.jComboBox_SelectView.getSelectedIndex())
    {
      case 0 :        // Frame mode - No header
      {
        LogFrame.Display.DisplaySetType(0);
        LogFrame.Display.DisplaySetHeadFrame("");
        break;
      }
      
      case 1 :        // Interpreted mode - Decoder header
      {
        LogFrame.Display.DisplaySetType(1);
        LogFrame.Display.DisplaySetHeadFrame(Decod.GetFileHeading());
        break;
      }
      
      default :break;
    }

    // Reset the Flow Manager
    switch (Info.GetFlowType())
    {
      case 1:         // File flow
      {
        Flow = FileReader;
        break;
      }

      case 2:         // Ethernet flow
      {
        Flow = EthernetReader;
        break;
      }

      case 3:         // Serial flow
      {
        Flow = SerialReader;
        break;
      }

      default : 
      {
        break;
      }
    }

    // Reset and Init acquisition informations
    this.ReInit();

    // Set state to start acquisition
    this.SetState(CONNECTION_STATE);
  }

  /**
   * Reset and Init acquisition informations
   */
  public void ReInit()
  {
    // Reset the data record
    InitDataRecSize();
    // Resets the counters that the timer's status line reads, so a new run starts from 0 bytes and
    // 00:00:00.
    InitDataRecTime();

    // Reset decoder acquisition informations
    DecodedFrameNb = 0;
    DecodedErrorNb = 0;

    // Reset the grafic view
    LogFrame.Display.DisplayInit();
    // Reset Information messages field
    UpdateInformationMessagesandLights();

    // Log Decimer Frequency Value Initialization
    InputLogDecimer.InitDecimer(Info.GetLogDecimFreqValue(0), Info.GetLogDecimRatioValue(0));
    DecodLogDecimer.InitDecimer(Info.GetLogDecimFreqValue(1), Info.GetLogDecimRatioValue(1));

  }

  // Stop manager acquisition
  public void Stop()
  {
    this.SetState(DISCONNECTION_STATE);
  }

  /**
   * Enable/Disable a log according to the parameter
   *
   * @param  _LogEnable true to enable the logs
   */
  public void SetLogEnable(boolean _LogEnable)
  {
    // Writers are created only on a false-to-true transition. Any other call, including enabling
    // while already enabled, closes both writers and turns logging off.
    if (_LogEnable && !LogEnable)
    {
      if (Info.IsInputLogEnable(0))
      {
        // Index 0 configures the raw input log and index 1 the decoded log. The same indexing is
        // used for the decimer settings.
        InputLogWriter = new FlowFileWriter(Info.GetLogFileName(0), Info.GetLogSegmentSize(0), Info.GetLogSegmentTime(0));
      }
      else
      {
        InputLogWriter = null;
      }

      if (Info.IsInputLogEnable(1))
      {
        DecodLogWriter = new FlowFileWriter(Info.GetLogFileName(1), Info.GetLogSegmentSize(1), Info.GetLogSegmentTime(1));
      }
      else
      {
        DecodLogWriter = null;
      }

      LogEnable = true;
    }
    else
    {
      if (InputLogWriter != null)
      {
        InputLogWriter.FlowClose();
      }
            
      InputLogWriter = null;

      if (DecodLogWriter != null)
      {
        DecodLogWriter.FlowClose();
      }

      DecodLogWriter = null;
      LogEnable = false;
    }
  }


  // Set state to manager
  private void SetState(int State)
  {
    Manager_State = State;
  }

  // Get state
  private int GetState()
  {
    return(Manager_State);
  }

  // Reading and logging thread, do it state by state
  @Override
  public void run()
  {

      
    int                  Connection_Result = 1;
    int                  Nb_Bytes = 0;
    byte[]               Bytes_Frame = new byte[1024];
    int                  Nb_Bytes_Decoded = 0;
    // Holds one x value per plotted point, indexed by point-1. The static point counter is never
    // reset here, so the array starts with 86400 slots and grows when a run plots more points.
    double[]	      abscisse_values = new double[86400];
    // Do forever
    Read_Loop:
    while (true)
    {
      // Regarding to current state
      switch (GetState())
      {
        // Polls the state every 10ms while idle. The interrupt is ignored so the thread keeps
        // running.
        case IDLE_STATE :
        {
          try
          {
            // Wait 10ms
            sleep(10);
          }
          catch (InterruptedException e)
          {
          }
                  
          break;
        }

        case CONNECTION_STATE :
        {
          // Connect to the flow
          Connection_Result = Flow.FlowOpen();

          if (Connection_Result == 0)
          {
            // Go to next state
            SetState(READING_STATE);
          }

          // For a file flow, a failed open (result 1) stops the connection. Other flow types stay
          // in CONNECTION_STATE and retry FlowOpen on every loop pass.
          if ((Info.GetFlowType() == 1) && (Connection_Result == 1))
          {
            // File could not be opened: stop connection
            SetState(DISCONNECTION_STATE);
          }


          break;
        }

        case READING_STATE :
        {
          // Read flow
          Nb_Bytes = Flow.FlowRead(Bytes_Frame);
          
          // A negative count from FlowRead means the flow has ended or failed. A count of 0 simply
          // falls through without decoding.
          if (Nb_Bytes < 0)
          {
            // Stop connection
            SetState(DISCONNECTION_STATE);
          }
          else if (Nb_Bytes != 0)
          {
            // Reset the Frame Received Voyant counter
            Cptr_TO_Read = TIME_OUT_READ;
            
            // Update Frame comunication information
            UpdateDataRecSize(Nb_Bytes);
            
            // Mask the received bytes
            for (int b = 0; b < Nb_Bytes; b++)
            {
              // Masking a byte with 255 leaves its value unchanged once it is stored back into a
              // byte, so this loop has no effect on the buffer.
              Bytes_Frame[b] &= 255;
            }

            Date date = new Date();
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd/MM/yy  HH:mm:ss");
            
            // Drains every complete frame from the current buffer. The loop leaves only through
            // "continue Read_Loop" when SplitFrame returns 0. Any bytes still held at that point
            // are not carried into the next FlowRead, because that read refills the buffer from
            // index 0.
            while (true)
            {
              
              // Split the bytes flow data received
              Nb_Bytes_Decoded = Decod.SplitFrame(Bytes_Frame, Nb_Bytes);
              
              // If a frame decoded into the data flow received
              if (Nb_Bytes_Decoded != 0)
              {
                
                // Raw Frame Log in the dir and decimate time
                if (InputLogDecimer.Decimate() == 0)
                {
                  LogFrame.Display.DisplayAddFrame(Decod.GetSplittedFrame(), Decod.GetSplittedFrameLenght(), 0);  
                  
                  if (LogEnable && (InputLogWriter != null))
                  {
                    InputLogWriter.FlowWrite(Decod.GetSplittedFrame(), Decod.GetSplittedFrameLenght());
                  }
                }
                
                // Decoded Frame Log with data interpretation and decimate time
                if (DecodLogDecimer.Decimate() == 0)
                {
                  // Increase new frame counter
                  DecodedFrameNb ++;
                  // A negative result from InterpretFrameTry (a frame the decoder refuses) counts
                  // as an error. The frame still counts in DecodedFrameNb, so errors are always a
                  // subset of frames.
                  if (Decod.InterpretFrameTry(Decod.GetSplittedFrame(), Decod.GetSplittedFrameLenght()) < 0)
                  {
                    // Increase error frame counter
                    DecodedErrorNb ++;
                  }

                  // Display the interpreted frames in visible mode
                  if (ToolMode == VISIBLE_MODE)
                  {
                    for (int i = 0; i < Decod.GetInterpretedFrameNb(); i++)
                    {
                      LogFrame.Display.DisplayAddFrame(Decod.GetInterpretedFrame(i), 1);
                    }
                  }
                    
                  if (VelnoDexFrame.FrameReady&&(ToolMode ==VISIBLE_MODE))
                  {
                    //initialisation à la 1ère trame reçue des courbes 
                    if(initCurve)
                    {
                      Init_Curves_Tracer_Interface();
                      initCurve = false;
                    }
                    if(VelnoDexFrame.trace_start)
                    {
                      int ind_ordonnee,ind_abscisse;
                      double ordonnee_value,substract_value;

                      ind_ordonnee = Encoder.Param_List.getIndexParam(VelnoDexFrame.jComboBox_Curve_Param.getSelectedItem().toString());
                      ind_abscisse = Encoder.Param_List.getIndexParam(VelnoDexFrame.jComboBox_Curve_Param_abscisse.getSelectedItem().toString());
                      String origineString_Y_Unit;
                      String toString_Y_Unit;
                      int idType_Y_Unit;
                        
                      String origineString_X_Unit;
                      String toString_X_Unit;
                      int idType_X_Unit;
                        
                      if(!Encoder. Param_List.getParam(ind_ordonnee).isEmpty()) 
                      {
                        // check if the selected parametre is nbr_point
                        if(Encoder.Param_List.getParam(ind_abscisse).getName().matches("NBR_POINT"))
                        {
                          // When the abscissa is the NBR_POINT parameter, it is overwritten with
                          // the running point counter, so x becomes the sample index (1, 2, 3,
                          // ...).
                          Encoder.Param_List.getParam(ind_abscisse).setValue(point);
                        }
                          
                        try 
                        {
                          substract_value = new Double(VelnoDexFrame.jTextField_substract_value.getText());
                        } 
                        catch (NumberFormatException e) 
                        {
                          substract_value = new Double("0");
                          VelnoDexFrame.jTextField_substract_value.setText("0");
                        }
                        ordonnee_value=Encoder.Param_List.getParam(ind_ordonnee).doubleValue();
                        origineString_Y_Unit = Encoder.Param_List.getParam(ind_ordonnee).getStringUnit();
                        toString_Y_Unit = VelnoDexFrame.jComboBox_Y_units.getSelectedItem().toString();
                        idType_Y_Unit = Encoder.Param_List.getParam(ind_ordonnee).getIdTypeUnit();
                                        
                        // Both axis values are converted from the parameter's own unit to the unit
                        // chosen in the combo box before plotting. The selected board type index
                        // is passed to the converter along with them.
                        ordonnee_value = Encod.getConv().convert(ordonnee_value,origineString_Y_Unit,toString_Y_Unit,idType_Y_Unit,VelnoDexFrame.jComboBoxBoardType.getSelectedIndex() );   
                        if (point > abscisse_values.length)
                        {
                          abscisse_values = Arrays.copyOf(abscisse_values, abscisse_values.length * 2);
                        }
                        abscisse_values[point-1]=Encoder.Param_List.getParam(ind_abscisse).doubleValue();
                                
                        origineString_X_Unit = Encoder.Param_List.getParam(ind_abscisse).getStringUnit();
                        toString_X_Unit = VelnoDexFrame.jComboBox_X_units.getSelectedItem().toString();
                        idType_X_Unit = Encoder.Param_List.getParam(ind_abscisse).getIdTypeUnit();
                                       
                        abscisse_values[point-1] = Encod.getConv().convert(abscisse_values[point-1],origineString_X_Unit,toString_X_Unit,idType_X_Unit,VelnoDexFrame.jComboBoxBoardType.getSelectedIndex() );   
                                
                        Current_Chart.addvalue(0,abscisse_values[point-1],ordonnee_value-substract_value);
                                
                        if(VelnoDexFrame.jCheckBox_glissant.isSelected())
                        {
                          double max =abscisse_values[point-1],min ;
                                    
                          //try to get a value furhter in the past
                          try 
                          { 
                            // A sliding window needs fenetre points of history. Until that many
                            // exist, the negative index throws, and the window then starts at the
                            // first plotted x.
                            min = abscisse_values[(point-1)-VelnoDexFrame.fenetre];     
                          }
                          catch (ArrayIndexOutOfBoundsException e)
                          {
                            min =abscisse_values[0];
                          }
                          //if the window will be empty add 10 to max
                          if(min>=max)
                          {
                            max =min +10;
                          }
                                    
                          // The tick unit passed on is fenetre/10 in integer division, so a window
                          // narrower than 10 points yields a tick unit of 0.
                          Current_Chart.setXaxis(null,min,max,VelnoDexFrame.fenetre/10); 
                        }

                        point=point+1;
                      }
                    }
                  }
                  if (DecodLogWriter != null)
                  {
                    // look for the decoding method
                    if(VelnoDexFrame.IsStdDecoding) //if we use a specific decoder
                    {
                      if (VelnoDexFrame.FrameReady)
                      {
                        // if new experiment started : new header
                        if (!DecodLogWriter.getIsHeaderLineWritten()) 
                        {
                          String headerLine = "";

                          // Index 0 is skipped in both the header and the data rows. Only
                          // parameters with data available are written, so header columns and data
                          // columns stay aligned only while that availability does not change
                          // between frames.
                          for (int i = 1; i<Encoder.Param_List.size();i++) 
                          {
                            if(Encoder.Param_List.getParam(i).isDataAvailable()) 
                            {
                              // The unit is joined with "_" only when it is non-empty, for example
                              // "SPEED_km/h" versus "COUNT".
                              headerLine += Encoder.Param_List.getParam(i).getName()+(Encoder.Param_List.getParam(i).getStringUnit().matches("")?"":"_")+Encoder.Param_List.getParam(i).getStringUnit()+"\t";
                            }
                          }
                          DecodLogWriter.setIsHeaderLineWritten(true);
                          DecodLogWriter.FlowWrite(headerLine);
                        }
                        
                        String Rebuild_Frame = "";
                        for (int i = 1; i<Encoder.Param_List.size();i++) 
                        {
                          if (Encoder.Param_List.getParam(i).isDataAvailable())                                                                        
                          {
                            Rebuild_Frame += Encoder.Param_List.getParam(i).getStringValue();
                            Rebuild_Frame =Rebuild_Frame+'\t';      
                          }
                        }
                        DecodLogWriter.FlowWrite(Rebuild_Frame);   
                      }
                    }
                    else// classic file writting with no spe decoding
                    {
                      if (!DecodLogWriter.getIsHeaderLineWritten())
                      {
                        DecodLogWriter.setIsHeaderLineWritten(true);
                        DecodLogWriter.FlowWrite("Protocol Logger/Decoder v" + (Info.getRevision()+" - "+Info.getRevisionDate()+"\n"+Decod.GetFileHeading()));
                      }
                      for (int i = 0; i < Decod.GetInterpretedFrameNb(); i++)
                      {
                        DecodLogWriter.FlowWrite(Decod.GetInterpretedFrame(i));
                      }
                    }
                  }
                  // Clears the ready flag and the interpreted list after every frame that passes
                  // the decoded decimer. Otherwise the next frame would plot, log or display stale
                  // parameters again.
                  VelnoDexFrame.FrameReady=false;    
                  Decod.InterpretedFrame_ResetList();
                }
              }
              else
              {
                // No more frame in the received data: read the flow again
                continue Read_Loop;
              }
              
              // Process the left flow byte after the decoding phase
              // Decrease the total flow length of the decoded frame lenght
              Nb_Bytes -= Nb_Bytes_Decoded;

              // Shift the bytes in the flow buffer if necessary
              for (int i = 0; i < Nb_Bytes; i++)
              {
                // Compacts the leftover bytes to the start of the buffer so the next SplitFrame
                // call sees them at index 0. For example, with 30 bytes held and 12 decoded, 18
                // bytes are left, and bytes 12 to 29 move to indices 0 to 17. Bytes beyond
                // Nb_Bytes are stale and are never read.
                Bytes_Frame[i] = Bytes_Frame[i + Nb_Bytes_Decoded];
              }
            }
          }

          // For file, to get out of the while
          if (Info.GetFlowType() == 1)
          {
            // Stop connection
            SetState(DISCONNECTION_STATE);
          }

          break;
        }


        case DISCONNECTION_STATE :
        {
          // Disconnect
          SetLogEnable(false);
          // The loop leaves DISCONNECTION_STATE only when FlowClose returns 1. Any other result
          // repeats the close, and the Stop_Manager call, on the next pass.
          Connection_Result = Flow.FlowClose();
          if (Connection_Result == 1)
          {
            // Go to next state
            SetState(IDLE_STATE);
          }
          LogFrame.Stop_Manager(1);
          
          
          break;
        }

        default :
        {
          SetState(DISCONNECTION_STATE);

          break;
        }
      }


    }

  }
  
  /**
   * Create or recreate the curve interface list and fields
   */
  void Init_Curves_Tracer_Interface()
  {
      int ini=0;		//if no time strams added
          VelnoDexFrame.jComboBox_Curve_Param.removeAllItems();
          VelnoDexFrame.jComboBox_Curve_Param_abscisse.removeAllItems();
          // add name protocole in the View fiels
          VelnoDexFrame.jLabel_Name_Protocole.setText("Protocol : "+VelnoDexFrame.jComboBox_Protocol.getSelectedItem().toString());
          String message;
  
              
                  // A first parameter named NONE disables the curve controls. Otherwise that first
                  // parameter is offered only as an abscissa choice and the scan starts from index
                  // 1.
                  if(!(Encoder.Param_List.getParam(0).getName().matches("NONE")))
                      {
                          VelnoDexFrame.jComboBox_Curve_Param_abscisse.addItem(Encoder.Param_List.getParam(0).getName());
                          ini=1; // time stamp added
                          VelnoDexFrame.jToggleButton_Start.setEnabled(true);
                          VelnoDexFrame.jComboBox_Curve_Param.setEnabled(true);
                          VelnoDexFrame.jComboBox_Curve_Param_abscisse.setEnabled(true);
                         VelnoDexFrame.jButton_Curves_Reinit.setEnabled(true);
                          VelnoDexFrame.jCheckBox_Automatic_Scale.setEnabled(true) ;
                         
                          VelnoDexFrame.jTextField_substract_value.setEnabled(true);
                          message="Click On Start";
                          
                      }
                  else
                 {
                        VelnoDexFrame.jToggleButton_Start.setEnabled(false);
                        VelnoDexFrame.jComboBox_Curve_Param.setEnabled(false);
                        VelnoDexFrame.jComboBox_Curve_Param_abscisse.setEnabled(false);
                        VelnoDexFrame.jButton_Curves_Reinit.setEnabled(false);
                        VelnoDexFrame.jCheckBox_Automatic_Scale.setEnabled(false) ;
                        VelnoDexFrame.jTextField_substract_value.setEnabled(false);
                        message="Protocol Not Implemented";
                 }
                  for(int i = ini;i<Encoder.Param_List.size();i++)
                    {
                         
                             // Uses the non-short-circuit "&", so isDrawable is always evaluated
                             // as well.
                             if(Encoder.Param_List.getParam(i).isDataAvailable() & Encoder.Param_List.getParam(i).isDrawable())
                             {
                                     VelnoDexFrame.jComboBox_Curve_Param.addItem(Encoder.Param_List.getParam(i).getName());
                                     VelnoDexFrame.jComboBox_Curve_Param_abscisse.addItem(Encoder.Param_List.getParam(i).getName());
                                     
                            }
                     }
  
  if(VelnoDexFrame.IsConnected)
    {
                                    // create the chart with the selected parameters
                                    String[] Chart_Legend = new String[4];
                                    // Assumes both curve combo boxes have a selection, which holds
                                    // only if at least one parameter was added above.
                                    Chart_Legend[0]=VelnoDexFrame.jComboBox_Curve_Param.getSelectedItem().toString();
                                    String yAxisLabel= Encoder. Param_List.getParam(VelnoDexFrame.jComboBox_Curve_Param.getSelectedItem().toString()).getStringUnit();
                                    String xAxisLabel=Encoder.Param_List.getParam(VelnoDexFrame.jComboBox_Curve_Param_abscisse.getSelectedItem().toString()).getStringUnit();
                                    for(int i=0;i<VelnoDexFrame.jComboBox_Y_units.getItemCount();i++)
                                    {
                                            // Preselects the unit entries matching the parameter
                                            // units. matches treats the unit text as a regular
                                            // expression.
                                            if(VelnoDexFrame.jComboBox_Y_units.getItemAt(i).toString().matches(yAxisLabel))
                                            {
                                                       VelnoDexFrame.jComboBox_Y_units.setSelectedIndex(i);
                                                    }
                                    }

                    for(int i=0;i<VelnoDexFrame.jComboBox_X_units.getItemCount();i++)
                                    {
                                                if(VelnoDexFrame.jComboBox_X_units.getItemAt(i).toString().matches(xAxisLabel))
                                                {
                                                        VelnoDexFrame.jComboBox_X_units.setSelectedIndex(i);
                                                }
                                    }
    Current_Chart =new jFreeChart_XY("Graph",1,Chart_Legend,xAxisLabel,yAxisLabel);
                                    Current_Chart.setTitle("",new java.awt.Font("Tahoma",Font.ITALIC,11));
                                    Current_Chart.setMessageCurve(message); //print chart message
                                    // Starts the chart with a fixed 0 to 1 Y range in steps of
                                    // 0.1.
                                    Current_Chart.setYaxisRange(0, 1,0.1);

    Current_Chart.setChartPanel(VelnoDexFrame.jPanel_Chart);
                                    Current_Chart.viewChart(VelnoDexFrame.jPanel_Chart);
    
    }
  
  } 

  // Display Manager Information Messages
  public void UpdateInformationMessagesandLights()
  {
    String  Message = "";

    // Update Manager Information Message Field 1: Status
    switch (GetState())
    {
      case IDLE_STATE :
      case DISCONNECTION_STATE :
      {
        switch (Info.GetFlowType())
        {
          case 0      : {Message = "Idle"; break;}
          case 1      : {Message = "File Closed"; break;}
          case 2      : {Message = "Disconnected"; break;}
          case 3      : {Message = "Port Closed"; break;}
          default : break;
        }

        // Display Result
        if (Info.GetFlowType() == 0)
        {
          VelnoDexFrame.SetMessage(0, Message, Color.BLACK);
        }
        else
        {
          VelnoDexFrame.SetMessage(0, Message, Color.BLUE);
        }

        // Set Voyants
        LogFrame.Light.SetLedColor(VOYANT_CONNEXION, 0);

        break;
      }

      case CONNECTION_STATE :
      {
        switch (Info.GetFlowType())
        {
          case 1      :         // File flow
          {
            Message = "Trying To Open File";
            break;
          }

          case 2      :         // Ethernet flow
          {
            switch (Info.GetEthernetConnType())
            {
              case 0      : {Message = "Trying To Connect"; break;}
              case 1      : {Message = "Waiting for Connection"; break;}
              case 2      : {Message = "Trying To Open Socket"; break;}
              case 3      : {Message = "Trying To Join Group"; break;}
              default : break;
            }

            break;
          }

          case 3      :         // Serial flow
          {
            Message = "Trying To Open COM";
            break;
          }

          default : break;
        }

        // Display Result
        VelnoDexFrame.SetMessage(0, Message, Color.BLUE);

        // Set Voyants
        LogFrame.Light.SetLedColor(VOYANT_CONNEXION, 2);

        break;
      }

      case READING_STATE :
      {
        switch (Info.GetFlowType())
        {
          case 1      : {Message = "File Opened"; break;}
          case 2      : {Message = "Connected"; break;}
          case 3      : {Message = "Port Opened"; break;}
          default : break;
        }

        // Display Result
        VelnoDexFrame.SetMessage(0, Message, Color.BLUE);

        // Set Voyants
        LogFrame.Light.SetLedColor(VOYANT_CONNEXION, 1);

        break;
      }

      default :
      {
        break;
      }
    }

    // Update Manager Information Message Field 2: Flow Record Size
    switch (GetState())
    {
      case IDLE_STATE :
      case DISCONNECTION_STATE :
      {
        // Display Result
        VelnoDexFrame.SetMessage(1, "Idle", Color.BLACK);

        // Set Voyants
        LogFrame.Light.SetLedColor(VOYANT_RECEPTION, 0);

        break;
      }


      case CONNECTION_STATE :
      case READING_STATE :
      {
        // Display Result
        VelnoDexFrame.SetMessage(1, ConvertSizeToString(GetDataRecSize()) + "  in  " + ConvertTimeToString(GetDataRecTime_ins()) + " s", Color.BLUE);

        // Cptr_TO_Read is set to TIME_OUT_READ (10) on each read with data and drops by 1 per
        // 500ms tick. The reception light therefore stays at 1 for about 5 seconds after the last
        // data, then switches to 2.
        if (Cptr_TO_Read > 0)
        {
          Cptr_TO_Read --;

          LogFrame.Light.SetLedColor(VOYANT_RECEPTION, 1);
        }
        else
        {
          LogFrame.Light.SetLedColor(VOYANT_RECEPTION, 2);
        }

        break;
      }

      default :
      {
        break;
      }
    }

    // Update Manager Information Message Field 3: Logging state
    switch (GetState())
    {
      case IDLE_STATE :
      case DISCONNECTION_STATE :
      {
        // Display Result
        VelnoDexFrame.SetMessage(2, "Idle", Color.BLACK);
        LogFrame.Light.SetLedColor(VOYANT_LOGGING, 0);

        break;
      }

      case CONNECTION_STATE :
      case READING_STATE :
      {
        // Create To Display Info
        if ((InputLogWriter != null) || (DecodLogWriter != null))
        {
          Message  = "";

          // Create two log size info
          Message  = Message + "In: " +  ((InputLogWriter != null)?ConvertSizeToString(InputLogWriter.GetTotalLogSize()):"No");
          Message  = Message + " - ";
          Message  = Message + "Dec: " +  ((DecodLogWriter != null)?ConvertSizeToString(DecodLogWriter.GetTotalLogSize()):"No");

          // Display Result
          VelnoDexFrame.SetMessage(2, Message, Color.BLUE);

          // Set Voyants
          if (GetState() == READING_STATE)
          {
            LogFrame.Light.SetLedColor(VOYANT_LOGGING, 1);
          }
          else
          {
            LogFrame.Light.SetLedColor(VOYANT_LOGGING, 0);
          }
        }
        else
        {
          Message = "No Log";

          // Display Result
          VelnoDexFrame.SetMessage(2, Message, Color.BLACK);
          LogFrame.Light.SetLedColor(VOYANT_LOGGING, 0);
        }

        break;
      }

      default :
      {
        break;
      }
    }

    // Update Manager Information Message Field 4: Decoding state
    switch (GetState())
    {
      case IDLE_STATE :
      case DISCONNECTION_STATE :
      {
        // Display Result
        VelnoDexFrame.SetMessage(3, "Idle", Color.BLACK);
        LogFrame.Light.SetLedColor(VOYANT_DECODING, 0);

        break;
      }

      case CONNECTION_STATE :
      case READING_STATE :
      {
        // Check protocol type
        if ((Info.GetProtocolId() != 0) && (Decod.GetProtoType() != 2))
        {
          Message  = "";

          // Create frame and error count info
          Message  = Message + Integer.toString(DecodedFrameNb)+" Frames - " + Integer.toString(DecodedErrorNb) + " Errors";

          // Display Result
          VelnoDexFrame.SetMessage(3, Message, Color.BLUE);

          // Set Voyants
          if ((GetState() == READING_STATE) && (DecodedFrameNb != 0))
          {
            LogFrame.Light.SetLedColor(VOYANT_DECODING, 1);
          }
          else if (DecodedFrameNb == 0)
          {
            LogFrame.Light.SetLedColor(VOYANT_DECODING, 2);
          }
          else
          {
            LogFrame.Light.SetLedColor(VOYANT_DECODING, 2);
          }
        }
        else
        {
          Message = "No Decoding";

          // Display Result
          VelnoDexFrame.SetMessage(3, Message, Color.BLACK);
          LogFrame.Light.SetLedColor(VOYANT_DECODING, 0);
        }

        break;
      }

      default :
      {
        break;
      }
    }

  }

  // Init Data Recorded
  public void InitDataRecSize()
  {
    TotalRecSize_o = 0;
    Cptr_TO_Read = 0;
  }

  public void UpdateDataRecSize(int RecSize)
  {
    TotalRecSize_o += RecSize;
  }

  public long GetDataRecSize()
  {
    return(TotalRecSize_o);
  }

  // Display Data Recorded
  public String ConvertSizeToString(long Size)
  {
    // Create two byte size info
    int Ko = 0;
    int Mo = 0;

    // Kilobytes use 1024 but megabytes divide by 1000, and the remainder is taken modulo 1024. For
    // example, 2,150,400 bytes gives 2100 Ko, so Mo is 2 and Ko is 2100 % 1024 = 52, shown as
    // "2.052 Mo".
    Ko = (int)(Size / 1024);
    Mo = Ko / 1000;
    Ko = Ko % 1024;

    if (Mo == 0)
    {
      return(Integer.toString(Ko) + " Ko");
    }
    else
    {
      if (Ko < 10)
      {
        return(Long.toString(Mo) + ".00" + Integer.toString(Ko) + " Mo");
      }
      else
      if (Ko < 100)
      {
        return(Long.toString(Mo) + ".0" + Integer.toString(Ko) + " Mo");
      }
      else
      {
        return(Long.toString(Mo) + "." + Integer.toString(Ko) + " Mo");
      }
    }
  }

  // Init Data Recorded
  public void InitDataRecTime()
  {
    TotalRecTime_ms = 0;
  }

  public void UpdateDataRecTime(long RecTime)
  {
    TotalRecTime_ms += RecTime;
  }

  public int GetDataRecTime_ins()
  {
    // Integer seconds, truncated, so 1999 ms reads as 1.
    return((int)(TotalRecTime_ms / 1000));
  }

  // Format the recorded time as hh:mm:ss
  public String ConvertTimeToString(long Size)
  {
    String    Time = "";
    int     s = 0;
    int       h = 0;
    int       m = 0;
  

    // Formats TotalRecTime_ms directly and ignores the Size argument. For example, 3,725,000 ms is
    // shown as "01:02:05".
    s = (int)(TotalRecTime_ms / 1000);

    h = s / 3600;
    s = s % 3600;
    m = s / 60;
    s = s % 60;

    // Format string

    // First if hours
    Time = Time + ((h < 10)?"0" + Integer.toString(h):Integer.toString(h)) + ":";

    // Minutes and Seconds
    Time = Time + ((m < 10)?"0" + Integer.toString(m):Integer.toString(m)) + ":";
    Time = Time + ((s < 10)?"0" + Integer.toString(s):Integer.toString(s));

    return(Time);

  }
  
  /////////////// GRAPH /////////////////
  public static int cnt_calc=0;
  public static boolean freq_calculated = false;
  public static final int VISIBLE_MODE    = 1;
  public static final int UNVISIBLE_MODE  = 0;
}
