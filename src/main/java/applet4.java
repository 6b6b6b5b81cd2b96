/*
 * Runs a two-player digit game. In each round, one random digit from 0 to 9 appears in the same
 * one of ten boxes for both players, and each player drags their copy into one of their own free
 * slots. The applet owns the controls and the move counter and passes every game action to a
 * MainPanel, which keeps the slot layout, the cards and the digit strings. Each DraggableLabel
 * holds its player's Vector of free slots, and MainPanel refills that same Vector after each
 * round, so drops only land on unfilled slots. When all slots are filled, both digit strings are
 * parsed as floats and the larger one wins.
 */
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Calendar;
import java.util.Random;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

// -------------------------------------------------------------------

public class applet4 extends JApplet {
  
  /**
   * Replaced by a new panel on each valid Create; init builds the first one.
   */
  MainPanel main;
  /**
   * Sound file name, looked up relative to the code base; the BeepClip parameter overrides it.
   */
  String clip1="beep.wav";
  /**
   * Round number, starting at 1; it rises only when nextMove commits a round, so reaching
   * digit_num+1 means every slot is filled.
   */
  int curMove=1; 
  /**
   * Slots per player; Create accepts only 2 to 6 here.
   */
  int digit_num=4;
  
  /**
   * Builds the controls at construction, before init runs, so init can already write the Digits
   * parameter into the text field.
   */
  public applet4() {
	  initComponents();
  }
  
  // -------------------------------------------------------------------
  
  public void init() {
    String clipParam=getParameter("BeepClip");
    if (clipParam!=null) clip1=clipParam;
    // The parameter is mirrored into the field so a later Create reuses it; text that does not
    // parse as an int, such as "abc", falls back to 4 below.
    digits.setText(getParameter("Digits"));
    try{
    	digit_num=Integer.parseInt(digits.getText().trim());
    } catch (NumberFormatException e){
    	digit_num=4;
    }
    // The panel's constructor already deals the first card, so play can start without pressing
    // Create.
    main=new MainPanel(this,digit_num);
    getContentPane().add(main, BorderLayout.CENTER);
  }

  // -------------------------------------------------------------------
  
  private void initComponents() {
    // Builds the bottom strip. Row one holds the digit count field, the comma shift buttons and
    // Create; row two holds the sound checkbox on the left and Next Move on the right.
    jPanel2 = new javax.swing.JPanel();
    jPanel1 = new javax.swing.JPanel();
    jLabel1 = new javax.swing.JLabel();
    digits = new javax.swing.JTextField();
    jLabel3 = new javax.swing.JLabel();
    prevP = new javax.swing.JButton();
    nextP = new javax.swing.JButton();
    create = new javax.swing.JButton();
    jPanel3 = new javax.swing.JPanel();
    jPanel5 = new javax.swing.JPanel();
    sound = new javax.swing.JCheckBox();
    jPanel4 = new javax.swing.JPanel();
    next = new javax.swing.JButton();

    // Stacks the two rows vertically.
    jPanel2.setLayout(new javax.swing.BoxLayout(jPanel2, javax.swing.BoxLayout.Y_AXIS));

    jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

    jPanel1.setBackground(new java.awt.Color(102, 153, 255));
    jLabel1.setFont(new java.awt.Font("Dialog", Font.PLAIN, 18));
    jLabel1.setText("Αριθμός Ψηφίων:");
    jPanel1.add(jLabel1);

    digits.setColumns(4);
    digits.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
    digits.setText("4");
    jPanel1.add(digits);

    jLabel3.setFont(new java.awt.Font("Dialog", Font.PLAIN, 18));
    jLabel3.setText("Υποδιαστολή:");
    jPanel1.add(jLabel3);

    prevP.setBackground(new java.awt.Color(102, 102, 255));
    prevP.setText("<");
    // Shifts the comma one slot left for both players.
    prevP.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        prevPActionPerformed(evt);
      }
    });

    jPanel1.add(prevP);

    nextP.setBackground(new java.awt.Color(102, 102, 255));
    nextP.setText(">");
    nextP.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        nextPActionPerformed(evt);
      }
    });

    jPanel1.add(nextP);

    create.setBackground(new java.awt.Color(102, 102, 255));
    create.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
    create.setText("Δημιουργία");
    create.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        createActionPerformed(evt);
      }
    });

    // Only swaps the applet cursor while the pointer is over Create.
    create.addMouseListener(new CreateButtonMouseListener(this));

    jPanel1.add(create);

    jPanel2.add(jPanel1);

    // GridLayout(1, 0) gives the checkbox half and the button half equal widths in one row.
    jPanel3.setLayout(new java.awt.GridLayout(1, 0));

    jPanel5.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

    jPanel5.setBackground(new java.awt.Color(102, 153, 255));
    sound.setBackground(new java.awt.Color(102, 153, 255));
    sound.setFont(new java.awt.Font("Dialog", Font.PLAIN, 18));
    // Sound starts on, so each Next Move and each accepted Create beeps unless the box is
    // unchecked.
    sound.setSelected(true);
    sound.setText("Ήχος");
    jPanel5.add(sound);

    jPanel3.add(jPanel5);

    jPanel4.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

    jPanel4.setBackground(new java.awt.Color(102, 153, 255));
    next.setBackground(new java.awt.Color(102, 102, 255));
    next.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
    next.setForeground(java.awt.Color.yellow);
    next.setText("Επόμενη Κίνηση");
    next.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        nextActionPerformed(evt);
      }
    });

    jPanel4.add(next);

    jPanel3.add(jPanel4);

    jPanel2.add(jPanel3);

    getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

  }
  
  // -------------------------------------------------------------------
  
  private void nextActionPerformed(ActionEvent evt) {
	  // The first Next Move click locks the comma by disabling both shift buttons, whether or not
	  // the round commits.
	  if (nextP.isEnabled()){
		  nextP.setEnabled(false);
		  prevP.setEnabled(false);
	  }
    // nextMove returns false and changes nothing when either player has not dropped a card on a
    // slot.
    if (main.nextMove()) curMove++;
    else if (curMove==1){
        // No digit is placed yet, so the comma stays free to move.
        nextP.setEnabled(true);
        prevP.setEnabled(true);
    }
    // With digit_num 4, the fourth committed round lifts curMove from 4 to 5, so the result shows
    // once all slots are filled; disabling Next stops further rounds until Create.
    if (curMove==digit_num+1){
        next.setEnabled(false);
    	// Each number is the player's digits with a point at the comma, such as "123.4", parsed as
    	// a float; equal values give a draw.
    	float f1=main.getPlayer1();
    	float f2=main.getPlayer2();
    	if (f1>f2){
    		JOptionPane.showMessageDialog(this, "Ο παίκτης 1 κέρδισε", "Αποτέλεσμα",JOptionPane.INFORMATION_MESSAGE);
    	} else if (f2>f1){
    		JOptionPane.showMessageDialog(this, "Ο παίκτης 2 κέρδισε", "Αποτέλεσμα",JOptionPane.INFORMATION_MESSAGE);
    	} else {
    		JOptionPane.showMessageDialog(this, "Ισοπαλία", "Αποτέλεσμα",JOptionPane.INFORMATION_MESSAGE);
    	}
    }
    // Beeps on every click, including one that committed nothing.
    if (sound.isSelected()){
        AudioClip ac=getAudioClip(getCodeBase(),clip1);
        ac.play();
    }
  }

  // -------------------------------------------------------------------

  private void prevPActionPerformed(ActionEvent evt) {
    // The bounds check is done in MainPanel, so extra clicks at the edge only repaint.
    main.decComma();
  }

  // -------------------------------------------------------------------
  
  private void nextPActionPerformed(ActionEvent evt) {
    main.incComma();
  }

  // -------------------------------------------------------------------

  final void createMouseEntered(MouseEvent evt) {
    setCursor(new Cursor(Cursor.HAND_CURSOR));
  }
  
  // -------------------------------------------------------------------
  
  final void createMouseExited(MouseEvent evt) {
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  // -------------------------------------------------------------------
  
  private void createActionPerformed(ActionEvent evt) {
	  // Turns Next Move back on after the end of a game disabled it.
	  if (!next.isEnabled()){
		  next.setEnabled(true);
	  }
	  String digitText=digits.getText();
	  // Rejects any non-digit character, such as a minus sign, point or space; an empty field
	  // passes this loop.
	  for (int i=0; i<digitText.length();i++){
		  if (!Character.isDigit(digitText.charAt(i))){
			  JOptionPane.showMessageDialog(this, "Ο αριθμός πρεπει να είναι ακέραιος.", "Σφάλμα",JOptionPane.ERROR_MESSAGE);
			  return;
		  }
	  }
	  int num;
	  try{
		  num=Integer.parseInt(digits.getText());
	  } catch (NumberFormatException e){
		  // An empty field, or a number too long for an int, is outside 2 to 6 as well.
		  num=0;
	  }
	  // Accepts 2 to 6 slots; "04" passes both checks as 4.
	  if (num>1 && num<=6){
		  digit_num=num;
		  // The old panel is hidden and a new one is added in the centre, so the game restarts
		  // with empty slots, counter 1 and the comma before the last slot.
		  main.setVisible(false);
		  main=null;
		  main=new MainPanel(this,digit_num);
		  getContentPane().add(main, BorderLayout.CENTER);
		  curMove=1;
		  // Deals a new random card to both players.
		  main.randCards();
		  // A new game unlocks the comma again until the first Next Move click.
		  nextP.setEnabled(true);
		  prevP.setEnabled(true);
	  
		    if (sound.isSelected()){
		        AudioClip ac=getAudioClip(getCodeBase(),clip1);
		        ac.play();
		    }
	  } else {
		  JOptionPane.showMessageDialog(this, "Ο αριθμός των ψηφίων πρέπει \nνα είναι από 2 εώς 6", "Σφάλμα",JOptionPane.ERROR_MESSAGE);
	  }
  }

  // -------------------------------------------------------------------
  
  private JPanel jPanel4;
  private javax.swing.JLabel jLabel1;
  /**
   * Next Move; disabled at the end of a game and re-enabled by Create.
   */
  private javax.swing.JButton next;
  private javax.swing.JLabel jLabel3;
  private JPanel jPanel3;
  private javax.swing.JButton create;
  private JPanel jPanel2;
  private JPanel jPanel5;
  /**
   * Comma shift buttons; locked from the first Next Move of a game until Create.
   */
  private javax.swing.JButton nextP;
  private javax.swing.JCheckBox sound;
  private JPanel jPanel1;
  /**
   * Digit count field, also filled from the Digits parameter in init.
   */
  private javax.swing.JTextField digits;
  private javax.swing.JButton prevP;
  

  // -------------------------------------------------------------------

  static class Draggable extends JPanel{
      private final JPanel p;
      private final JLabel label;
      private final applet4 applet;

      public Draggable(applet4 applet, String title){
        this.applet = applet;
        label = new JLabel(title);
        p = this;
        label.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
          public void mouseDragged(MouseEvent e) {
            p.setLocation(p.getX()+e.getX(), p.getY()+e.getY());
          }
        });
        add(label, null);
      }
  } // End class Draggable

  // -------------------------------------------------------------------
  
  static class MainPanel extends javax.swing.JPanel {

    /**
     * width is the fixed width used to centre every row; boxes holds the ten top boxes as {x, y,
     * w, h}; boxesStatus1 and boxesStatus2 mark each slot 1 while it is free and 0 once a digit is
     * written.
     */
    int width; int digits; int boxes[][]; int boxesStatus1[]; int boxesStatus2[];
    /**
     * x positions for drawing each player's comma, one per slot, 10 pixels left of that slot's
     * left edge.
     */
    int player1_commas[]; int player2_commas[];
    /**
     * Index of the slot the comma comes before; it stays within 1 to digits-1 and is equal for
     * both players.
     */
    public int player1_comma_pos=3; public int player2_comma_pos=3;
    /**
     * Player 1's ten cards, one per top box; only the one at the dealt position is visible and
     * active.
     */
    DraggableLabel c[] ;
    /**
     * Player 2's cards, laid out like c.
     */
    DraggableLabel d[];
    /**
     * Per-slot labels that show player 1's committed digits.
     */
    JLabel lab1 [];
    /**
     * Per-slot labels that show player 2's committed digits.
     */
    JLabel lab2 [];
    /**
     * Free-slot rectangles {x, y, w, h, slotIndex} for each player; every card holds its player's
     * Vector, so nextMove empties and refills it in place to let the cards see the change.
     */
    Vector player1; Vector  player2;
    Random rand;
    boolean valid_move=false;
    /**
     * Each player's digits with '.' before the comma slot, rebuilt after every committed round.
     */
    String num1; String num2;
    private final applet4 applet;
    
    // -------------------------------------------------------------------

    public MainPanel(applet4 applet, int digits) {
    	this.applet = applet;
      // Every row is centred against this fixed width of 560, not the panel's actual size.
      width=560;
      this.digits=digits;
      // The comma starts before the last slot, giving one decimal place, such as "123.4" with 4
      // digits.
      player1_comma_pos=digits-1; player2_comma_pos=digits-1;
        setBackground(new Color(102,102,255));
        // No layout manager, so the setBounds and setLocation calls on slots and cards set their
        // placement.
        setLayout(null);
        // Must run before the deal below, because it creates rand and the cards.
        initBoxes();
		// Same deal as randCards: digit num goes on the card at box pos for both players, and the
		// other nine cards are hidden and cannot be dragged.
		int num=rand.nextInt(10);
		int pos=rand.nextInt(10);
        for (int i=0; i<10; i++){
        	if (i==pos){
        		c[i].setActive(true);
        		c[i].setLabel(num);
        		c[i].setVisible(true);
        		d[i].setActive(true);
        		d[i].setLabel(num);
        		d[i].setVisible(true);
        	} else {
        		c[i].setActive(false);
        		c[i].setVisible(false);
        		d[i].setActive(false);
        		d[i].setVisible(false);
        	}
        }
    }
    
    // -------------------------------------------------------------------    
    
    public void initBoxes(){
		// Seeded from the current time, so each panel deals a different sequence.
		rand=new Random(Calendar.getInstance().getTimeInMillis());
        num1="";
        num2="";
        boxes=new int[10][4];
        // Ten 40x50 boxes spaced 50 apart; with width 560 they start at x = (560-500)/2 = 30 and
        // the last one ends at 480+40 = 520.
        int X=(width-500)/2;
        for (int i=0; i<10; i++){
            boxes[i][0]=X; boxes[i][1]=20;
            boxes[i][2]=40; boxes[i][3]=50;
            X+=50;
        }
        player1_commas=new int[digits]; player2_commas=new int [digits];
        // Each comma sits in the 20-pixel gap before its slot; with 4 digits the slots start at
        // (560-320)/2 = 120, so the commas land at 110, 190, 270 and 350.
        X=(width-digits*80)/2-10;
        for (int i=0; i<digits; i++){
            player1_commas[i]=X; player2_commas[i]=X; X+=80;
        }
        player1= new Vector(); player2= new Vector();
        X=(width-digits*80)/2;
        for (int i=0; i<digits; i++){
            // Player 1's slots are at y 120 and player 2's at y 260, each 60x80 and 80 apart; the
            // fifth element is the slot index that a drop stores as the card's target.
            player1.add(new int[]{X,120,60, 80, i});
            player2.add(new int[]{X,260,60, 80, i});
            X+=80;
        }
        
        boxesStatus1= new int[digits]; boxesStatus2= new int[digits];
        lab1=new JLabel[digits]; lab2=new JLabel[digits];
        
        for (int i=0; i<digits; i++){
        	// All slots start free.
        	boxesStatus1[i]=1;
        	boxesStatus2[i]=1;
        }
        
            for (int i=0;i< player1.size();i++){
            int s[]=(int[]) player1.get(i);
            // Empty bordered labels over each slot; nextMove writes the committed digits into
            // them.
            lab1[i]=new JLabel("");
            lab1[i].setBounds(s[0],s[1],s[2],s[3]);
            lab1[i].setFont(new Font("Dialog", Font.PLAIN, 18));
            lab1[i].setHorizontalAlignment(SwingConstants.CENTER);
            lab1[i].setBorder(new LineBorder(new Color(0,0,0), 1));
            add(lab1[i]);
            }

            for (int i=0;i< player2.size();i++){
            int s[]=(int[]) player2.get(i);
            lab2[i]=new JLabel("");
            lab2[i].setBounds(s[0],s[1],s[2],s[3]);
            lab2[i].setFont(new Font("Dialog", Font.PLAIN, 18));
            lab2[i].setHorizontalAlignment(SwingConstants.CENTER);
            lab2[i].setBorder(new LineBorder(new Color(0,0,0), 1));
            add(lab2[i]);
            }
        
        c=new DraggableLabel[10];
        d=new DraggableLabel[10];
        // Each card's home is box i and its title is i until a deal relabels it; c[i] is added
        // before d[i], so at their shared home spot player 1's copy lies above player 2's.
        for (int i=0; i<10; i++){
            c[i]=new DraggableLabel(applet,String.valueOf(i),boxes[i][0],boxes[i][1],
                                  boxes[i][2],boxes[i][3],player1);
            add(c[i]);
            d[i]=new DraggableLabel(applet,String.valueOf(i),boxes[i][0],boxes[i][1],
                                  boxes[i][2],boxes[i][3],player2);
            add(d[i]);
        }
    }

    // -------------------------------------------------------------------
    
    public void setDigits(int num){
      digits=num;
      player1_comma_pos=digits-1;
      player2_comma_pos=digits-1;
      player1.removeAllElements();
      player2.removeAllElements();
      lab1=null;
      lab2=null;
      for (int i=0; i<10;i++){
      	c[i].setVisible(false);
      	c[i]=null;
      	d[i].setVisible(false);
      	d[i]=null;
      }
      initBoxes();
      repaint();
    }
    
    // -------------------------------------------------------------------
    
    protected void paintComponent(Graphics g) {
      // Paints the default background first, since the drawing below goes over it.
      super.paintComponent(g);
      g.setColor(Color.black);
      g.setFont(new Font("Dialog",Font.BOLD, 16));
      // The player titles sit above each row: y 100 above the slots at 120, and y 240 above the
      // slots at 260.
      g.drawString("Παίκτης 1",width/2-30, 100);
      g.drawString("Παίκτης 2",width/2-30, 240);
      // Only free slots are in the Vectors, so filled slots lose the grey fill and show only their
      // label.
      for (int i=0; i<player1.size(); i++){
        int s[]=(int[]) player1.get(i);
        g.setColor(Color.lightGray);
        g.fillRect(s[0], s[1], s[2],s[3]);
        g.setColor(Color.black);
        g.drawRect(s[0], s[1], s[2],s[3]);
      }
      g.setColor(Color.lightGray);
      for (int i=0; i<player2.size(); i++){
        int s[]=(int[]) player2.get(i);
        g.setColor(Color.lightGray);
        g.fillRect(s[0], s[1], s[2],s[3]);
        g.setColor(Color.black);
        g.drawRect(s[0], s[1], s[2],s[3]);
      }
      // Redraws the ten top boxes at the spots initBoxes computed.
      int X=(width-500)/2;
      for (int i=0; i<10; i++){
          g.setColor(Color.lightGray);
          g.fillRect(X,20,40,50);
          g.setColor(Color.black);
          g.drawRect(X,20, 40,50);
          X+=50;
      }
      g.setColor(Color.red);
      g.setFont(new Font("Dialog",Font.BOLD, 28));
      // Commas are drawn at y 200 and 340, the bottom edges of the two slot rows; the position
      // index picks the x from the comma arrays.
      g.drawString(",",player1_commas[player1_comma_pos],200);
      g.drawString(",",player2_commas[player2_comma_pos],340);
    }
    
    // -------------------------------------------------------------------

    public boolean nextMove(){
        // A move only counts once both players have dropped their card on a slot
        boolean player1_ok=false; boolean player2_ok=false;
        for (int i=0; i<10; i++){
            if (c[i].getTarget()!=-1)
                player1_ok=true;
            if (d[i].getTarget()!=-1)
                player2_ok=true;
        }
        if (!player1_ok || !player2_ok) return false;
        // Commits each placed card: writes its digit into the target slot, sends the card back to
        // its home box, marks the slot filled and clears the target so the next round starts
        // unplaced.
        for (int k=0; k<10; k++) {
            if (c[k].getTarget()!=-1){
                lab1[c[k].getTarget()].setText(String.valueOf(c[k].getLabel()));
                c[k].setLocation(boxes[k][0], boxes[k][1]);
                boxesStatus1[c[k].getTarget()]=0;
                c[k].selectedTarget=-1;
            }
            if (d[k].getTarget()!=-1){
                lab2[d[k].getTarget()].setText(String.valueOf(d[k].getLabel()));
                d[k].setLocation(boxes[k][0], boxes[k][1]);
                boxesStatus2[d[k].getTarget()]=0;
                d[k].selectedTarget=-1;
            }
        }   
        // Refills the shared Vectors in place with only free slots, so a filled slot can no longer
        // take a drop or be painted grey.
        player1.removeAllElements();
        player2.removeAllElements();
        int X=(width-digits*80)/2;
        for (int k=0; k<digits; k++){
        	if (this.boxesStatus1[k]==1)
        		player1.add(new int[]{X,120,60, 80, k});
        	X+=80;
        }
        X=(width-digits*80)/2;
        for (int k=0; k<digits; k++){
        	if (this.boxesStatus2[k]==1)
        		player2.add(new int[]{X,260,60, 80, k});
        	X+=80;
    	}
        // Both players get the same digit, 0 to 9, in the same one of the ten boxes.
        int num=rand.nextInt(10);
		int pos=rand.nextInt(10);
        for (int k=0; k<10; k++){
        	if (k==pos){
        		c[k].setActive(true);
        		c[k].setLabel(num);
        		c[k].setVisible(true);
        		d[k].setActive(true);
        		d[k].setLabel(num);
        		d[k].setVisible(true);
        	} else {
    			c[k].setActive(false);
	        	c[k].setVisible(false);
	        	d[k].setActive(false);
	        	d[k].setVisible(false);
        	}
        }
        // Rebuilds the strings over all slots with '.' before the comma slot; digits 1, 2, 3, 4
        // with the comma at 3 give "123.4", and unfilled slots add nothing.
        num1="";
        num2="";
        for (int k=0; k<digits; k++){
			if (player1_comma_pos==k){
				num1+=".";
			}
			if (player2_comma_pos==k){
				num2+=".";
			}
			num1+=this.lab1[k].getText();
			num2+=this.lab2[k].getText();
        }
        repaint();
        return true;
    }

    // -------------------------------------------------------------------
    
    public void incComma(){
        // The upper bound digits-1 keeps at least one digit after the point; both players shift
        // together, so only player 1's position is checked.
        if (player1_comma_pos<digits-1){
            player1_comma_pos++;
            player2_comma_pos++;
        }
        repaint();
    }
    
    // -------------------------------------------------------------------    

    public void decComma(){
        // The lower bound 1 keeps at least one digit before the point.
        if (player1_comma_pos>1){
            player1_comma_pos--;
            player2_comma_pos--;
        }
        repaint();
    }
    
    // -------------------------------------------------------------------
    
    public void randCards(){
		// Called by Create on a new panel; one shared digit is placed at one shared box, as in
		// nextMove.
		int num=rand.nextInt(10);
		int pos=rand.nextInt(10);
        for (int i=0; i<10; i++){
        	if (i==pos){
        		c[i].setActive(true);
        		c[i].setLabel(num);
        		c[i].setVisible(true);
        		d[i].setActive(true);
        		d[i].setLabel(num);
        		d[i].setVisible(true);
        	} else {
        		c[i].setActive(false);
        		c[i].setVisible(false);
        		d[i].setActive(false);
        		d[i].setVisible(false);
        	}
        }
    }
    
    // -------------------------------------------------------------------
    
    public float getPlayer1(){
    	// Read when all slots are filled; the comma range keeps the point between two digits.
    	return Float.parseFloat(num1);
    }
    
    // -------------------------------------------------------------------
    
    public float getPlayer2(){
    	return Float.parseFloat(num2);
    }

    // -------------------------------------------------------------------

  } // End class MainPanel

  // -------------------------------------------------------------------
  
  static class DraggableLabel extends JPanel{
      /**
       * Self-reference the listeners use to move this card.
       */
      final JPanel p;
      private final JLabel label;
      /**
       * Home position, where a missed drop sends the card back.
       */
      final int x;
      final int y;   
      /**
       * Card size; the listeners use half of it to centre the card on the pointer and to find its
       * centre on release.
       */
      final int width;
      final int height;
      /**
       * The player's Vector of free slots, shared with MainPanel.
       */
      Vector targets;
      /**
       * Index of the slot the card was dropped on, or -1 when it is not on a slot.
       */
      public int selectedTarget=-1;
      /**
       * Only an active card follows the pointer when dragged.
       */
      boolean active=true;
      private final applet4 applet;
      
      public DraggableLabel(applet4 applet, String title, int xPos, int yPos, int boxWidth, int boxHeight, Vector targetList){
    	this.applet = applet;
        x=xPos;
        y=yPos;
        width=boxWidth;
        height=boxHeight;
        targets=targetList;
        // Null layout so the inner label can fill the card from 0,0.
        setLayout(null);
        setBounds(x,y,width,height);
        label = new JLabel(title);
        p = this;
        // The listeners are on the inner label, which covers the whole card from 0,0, so event
        // coordinates are card-relative too.
        label.addMouseMotionListener(new DraggableLabelMotionListener(this));
        label.addMouseListener(new DraggableLabelMouseListener(this));
        label.setBounds(0,0,width,height);
        label.setFont(new Font("Dialog", Font.PLAIN, 18));
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setBorder(new LineBorder(new Color(0,0,0), 1));
        add(label, null);
      }
      
      // -------------------------------------------------------------------

      public int getLabel(){
          // Parses the shown text back into the digit that the deal wrote.
          return Integer.parseInt(label.getText());
      }
      
      // -------------------------------------------------------------------
      
      public void setLabel(int num){
        label.setText(String.valueOf(num));
        repaint();
      }

      // -------------------------------------------------------------------
      
      public void setTargets(Vector v){
        targets=v;
      }
      
      // -------------------------------------------------------------------
      
      public int getTarget(){
        return selectedTarget;
      }
      
      // -------------------------------------------------------------------
      
      public void setActive(boolean status){
      	active=status;
      }
      
      // -------------------------------------------------------------------
  } // End class DraggableLabel
  
  // -------------------------------------------------------------------
  
  static class BoxLabel extends JLabel implements MouseMotionListener{
        JLabel l;
        private final applet4 applet;
        public BoxLabel(applet4 applet, String text){
            super();
            this.applet = applet;
            l=this;
            setHorizontalAlignment(SwingConstants.CENTER);
            setFont(new Font("Dialog", Font.PLAIN, 18));
            setBorder(new LineBorder(new Color(0,0,0), 1));
            setText(text);
        }
        public void mouseDragged(MouseEvent mouseEvent) {
            l.setLocation(l.getX()+mouseEvent.getX(),l.getY()+mouseEvent.getY());
        }
        public void mouseMoved(MouseEvent mouseEvent) {
        }
    }
  
  // End class BoxLabel
  
}
