/*
 * Builds and drives a Swing form that edits a Cargo and its AtualizacaoCargo, moving values
 * between the screen fields and those two beans. Lazy getters create each component once, and
 * getPnlCadastro lays them out in a ten-row grid. Lookup buttons hand the chosen TextoJuridico,
 * TipoCargo and TipoQuadroPessoal back through recieveObjectFromTable. formataAtualizacaoCargo and
 * formataCargo fill the form from beans, and protegeCamposCargo enables fields according to
 * idTipoAtualizacao. getAtualizacaoCargo, which calls getCargo, reads the fields back, fetches the
 * TipoAtualizacao and validates. Two competência numbers, one set at construction and one set in
 * postInitialize, decide which fields are hidden and whether a record from another competência is
 * locked.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.cargo;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.interfaces.ITipoCargo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtualizacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCargo;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Inner panel of a FrmGeneric that overrides the PnlInner hooks for init, clearing and list
 * selection; it holds the edited beans and the lookup results as instance state shared by all its
 * methods.
 */
public class PnlCadCargo extends PnlInner {

	private static final long 		serialVersionUID	= 1107597425476983402L;
	private JScrollPane 			paneContent 		= null;
	private JPanel 					pnlCargo 			= null;
	private JPanel					pnlCadastro			= null;
	private JTextField				jtxtNumeroLei		= null;
	private JButtonListSelection 	jbtnPesqNumeroLei	= null;
	private JLengthTextField		jtxtCodigoCargo		= null;
	private JTextField 				jtxtTipoCargo 		= null;
	private JButtonListSelection 	jbtnPesqTipoCargo 	= null;
	private JTextField 				jtxtTipoQuadro 		= null;
	private JButtonListSelection 	jbtnPesqTipoQuadro 	= null;	
	private JLengthTextArea			jtxtNomeCargo		= null;
	private PnlDateChooser			pnlDataInicioVigencia = null;
	private PnlDateChooser			pnlDataFimVigencia	= null;
	private JNumberTextField 		jtxtQtdeCargaHoraria = null;
	private JLengthTextField		jtxtDescricaoCargaHoraria = null;
	private JNumberTextField 		jtxtQtdeFixadaLei	= null;
	private JNumberTextField 		jtxtQtdeAumentoFixadaLei = null;
	private JNumberTextField 		jtxtQtdeReducaoFixadaLei = null;
	private JNumberTextField		jtxtQtdeVagasOcupadas = null;
	private JNumberTextField		jtxtQtdeAumentoVagasOcupadas = null;
	private JNumberTextField		jtxtQtdeReducaoVagasOcupadas = null;
	/**
	 * Set through setIdTipoAtualizacao and read by protegeCamposCargo, getCargo,
	 * getAtualizacaoCargo and posicionaFocusInicial. Value 1 copies the base fields in getCargo,
	 * value 3 handles the end date, and value 2 selects the workload field in
	 * posicionaFocusInicial. Any other value, including the default 0, takes the non-1 branch of
	 * protegeCamposCargo and makes getCargo copy nothing from the screen.
	 */
	private long 					idTipoAtualizacao	= 0L;
	/**
	 * Liberated competência number, filled only by obtemCompetencia, which runs from
	 * postInitialize, so it stays 0 until then. getCargo and getAtualizacaoCargo stamp records
	 * with it, and formataAtualizacaoCargo compares against it, so those methods must run after
	 * postInitialize to see the real value.
	 */
	private long                    numCompetencia      = 0L;
	/**
	 * Final date of the liberated competência as formatted by Util.formataDataAAAAMMDD; it is null
	 * until obtemCompetencia has run.
	 */
	private String                  dataCompetencia     = null;
	/**
	 * Forwarded to GenericPnlInit in getPnlInnerInit.
	 */
	private boolean isAlteracao;
	/**
	 * Lookup results shared by the selection callbacks, the format methods and the bean getters.
	 * clearFields and deselectObjectFromTable set them back to null, and getCargo and
	 * getAtualizacaoCargo copy them into the beans as they stand, null included.
	 */
	private TextoJuridico			textoJuridico		= null;
	private TipoCargo 				tipoCargo 			= null;
	private TipoQuadroPessoal 		tipoQuadro 			= null;
	
	/**
	 * Never null after construction. setAtualizacaoCargo swaps in the update's own Cargo when it
	 * has one, and getCargo writes the screen values into this same instance and returns it.
	 */
	private Cargo cargo;        
	/**
	 * Either created empty or the caller's instance from the second constructor or
	 * setAtualizacaoCargo; getAtualizacaoCargo writes into that object directly.
	 */
	private AtualizacaoCargo atualizacaoCargo;
	/**
	 * These labels are fields, unlike the other labels built locally in getPnlCadastro, so
	 * setVisibleCommonFields can reach and hide them after layout.
	 */
	private JLabel jlblQtdeVagasOcupadas;
	
	private JLabel jlblQtdeAumentoVagasOcupadas_1;
	
	private JLabel jlblQtdeAumentoVagasOcupadas_2;
	
	private JLabel jlblQtdeReducaoVagasOcupadas_1;
	
	private JLabel jlblQtdeReducaoVagasOcupadas_2;
	/**
	 * Read only by isMaiorIgual2011. It is set in the constructors before initialize() because
	 * building the layout already calls that check.
	 */
	private int competencia;
	
	/**
	 * Compares against the fixed threshold 201101. For example, competencia 201012 returns false,
	 * 201101 and 201106 return true, and 0 returns false.
	 */
	public boolean isMaiorIgual2011() {
		if (competencia >= 201101){//verificar se é maior ou igual a 2011
			return true;
		}else{	
			return false;
		}
	}

	/**
	 * Takes competencia from the liberated competência before initialize(), since getPnlCadastro
	 * reads it to decide visibility. cargo and atualizacaoCargo start as empty beans so later
	 * getters and setters always have an object to work on.
	 */
	public PnlCadCargo(FrmGeneric frmGeneric,boolean isAlteracao) 
	{
		 super(frmGeneric);
		 this.isAlteracao = isAlteracao;
		 competencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		 if(this.cargo == null){
			 this.cargo = new Cargo();
		 }
		 
		 if(this.atualizacaoCargo == null){
			 this.atualizacaoCargo = new AtualizacaoCargo();
		 }
		 
		 initialize();
	}
	
	
	/**
	 * When an update is given, competencia comes from that record, so the occupied-vacancy fields
	 * follow the record's period rather than the current one. For example, a record at 201005
	 * keeps them visible even when 201106 is liberated. Unlike setAtualizacaoCargo, this
	 * constructor leaves cargo as a new empty Cargo and does not take the update's Cargo.
	 */
	public PnlCadCargo(FrmGeneric frmGeneric,boolean isAlteracao,AtualizacaoCargo atualizacaoCargo) 
	{
		 super(frmGeneric);
		 this.isAlteracao = isAlteracao;
		 
		 if(this.cargo == null){
			 this.cargo = new Cargo();
		 }
		 
		 if(atualizacaoCargo == null){
			 this.atualizacaoCargo = new AtualizacaoCargo();
			 competencia = super.getCompetenciaLiberada().getNumeroCompetencia();;
		 }else {
			 this.atualizacaoCargo = atualizacaoCargo;
			 competencia = atualizacaoCargo.getCompetencia();
		 }
		 initialize();
	}
	/**
	 * This method initializes this
	 */
	private void initialize() 
	{
		// Adding the scroll pane triggers the whole lazy chain getPaneContent, getPnlCargo and
		// getPnlCadastro, so every field exists once construction ends.
		add(getPaneContent(), null);
	}
	
	@Override
	public void postInitialize() {
		// Fills numCompetencia and dataCompetencia; the record methods that compare or stamp
		// competência depend on this having run.
		obtemCompetencia();
	}
	
	
	@Override
	public GenericPnlInit getPnlInnerInit() {
		// Supplies the framework with the five action command keys of this screen plus the
		// alteration flag.
		return new GenericPnlInit(
				"INCLUIR_CARGO",
				"ALTERAR_CARGO",
				"EXCLUIR_CARGO",
				"CANCELAR_CARGO",
				"NOVO_CARGO",
				this.isAlteracao);
	}
	/**
	 * Leaves components untouched. Per-field enabled state is set instead by clearFields,
	 * protegeCamposCargo, formataAtualizacaoCargo and getAnoCompetencia.
	 */
	@Override
	public void enableComponents(boolean enable) {
	}
	@Override
	public void editableComponents(boolean editable) {
	}
	/**
	 * Resets the form for a new entry. The date panels are cleared through their child 0 cast to
	 * JTextField, the same layout getCargo relies on. The four increase/reduction fields end up
	 * enabled here even though their getters create them disabled, and the end-date panel is
	 * disabled again.
	 */
	@Override
	public void clearFields() 
	{
		((JTextField) ((this.pnlDataInicioVigencia.getComponent(0)))).setText("");
		((JTextField) ((this.pnlDataFimVigencia.getComponent(0)))).setText("");
		
		this.jtxtNumeroLei.setText		("");
		this.jtxtCodigoCargo.setText	("");
		this.jtxtTipoCargo.setText	    ("");
		this.jtxtTipoQuadro.setText     ("");
		this.jtxtNomeCargo.setText      ("");
		this.jtxtQtdeCargaHoraria.setText				("");
		this.jtxtDescricaoCargaHoraria.setText("");
		this.jtxtQtdeFixadaLei.setText 					("");
		this.jtxtQtdeAumentoFixadaLei.setText ("");
		this.jtxtQtdeReducaoFixadaLei.setText ("");
		this.jtxtQtdeVagasOcupadas.setText("");
		this.jtxtQtdeAumentoVagasOcupadas.setText ("");
		this.jtxtQtdeReducaoVagasOcupadas.setText ("");
		
		// Dropping the lookup objects matters, because getCargo would otherwise copy the previous
		// selection into the next record.
		textoJuridico = null;
		tipoCargo = null;
		tipoQuadro = null;
		
		//habilita os campos para digitacao
		this.jbtnPesqNumeroLei.setEnabled			(true);
		this.jtxtCodigoCargo.setEnabled		(true);
		this.jbtnPesqTipoCargo.setEnabled 			(true);
		this.jbtnPesqTipoQuadro.setEnabled           (true);	
		this.jtxtNomeCargo.setEnabled				(true);
		this.pnlDataInicioVigencia.setEnabled(true);
		this.pnlDataFimVigencia.setEnabled(false);
		this.jtxtQtdeCargaHoraria.setEnabled(true);
		this.jtxtDescricaoCargaHoraria.setEnabled(true);
		this.jtxtQtdeFixadaLei.setEnabled 					(true);
		this.jtxtQtdeAumentoFixadaLei.setEnabled (true);
		this.jtxtQtdeReducaoFixadaLei.setEnabled (true);
		this.jtxtQtdeVagasOcupadas.setEnabled 	(true);
		this.jtxtQtdeAumentoVagasOcupadas.setEnabled (true);
		this.jtxtQtdeReducaoVagasOcupadas.setEnabled (true);
	}
	
	/**
	 * Runs the full clear, then for update type 1 disables the four increase/reduction fields
	 * again. For example, 1 leaves them disabled, while 2 or 3 leaves them enabled as
	 * clearFields() set them.
	 */
	public void clearFields (long tipoAtualizacao)
	{
		this.clearFields();
		if(tipoAtualizacao == 1){
			this.jtxtQtdeAumentoFixadaLei.setEnabled 			(false);
			this.jtxtQtdeReducaoFixadaLei.setEnabled 			(false);		
			this.jtxtQtdeAumentoVagasOcupadas.setEnabled 	(false);
			this.jtxtQtdeReducaoVagasOcupadas.setEnabled 	(false);
		}
	}
	/**
	 * The command strings must match the ones given to the JButtonListSelection getters, and each
	 * cast assumes the list returned the matching type. Lookup types show as code, " - ",
	 * description, so code 7 with description Abc reads "7 - Abc". Commands not listed here are
	 * ignored.
	 */
	@Override
	public void recieveObjectFromTable(IListTableObject listTableObject,String command) 
	{
		if(command.equals("LIST_TEXTO_JURIDICO_CARGO")){
			textoJuridico = (TextoJuridico)listTableObject;
			this.getJtxtNumeroLei().setText(textoJuridico.getNumeroLegislacao());
		}else if(command.equals("LIST_TIPO_CARGO")){
			tipoCargo  = (TipoCargo)listTableObject;
			this.getJtxtTipoCargo().setText(new StringBuffer(String.valueOf(tipoCargo.getCodigoTipoCargo())).append(" - ").append(tipoCargo.getDescricaoTipoCargo()).toString());
		}else if(command.equals("LIST_TIPO_QUADRO")){
			tipoQuadro  = (TipoQuadroPessoal)listTableObject;
			this.getJtxtTipoQuadro().setText(new StringBuffer(String.valueOf(tipoQuadro.getCodigoTipoQuadro())).append(" - ").append(tipoQuadro.getDescricaoTipoQuadro()).toString());
		}
	}
	/**
	 * Mirror of recieveObjectFromTable: for the same three commands it forgets the selected object
	 * and empties its display field, and any other command does nothing.
	 */
	@Override
	public void deselectObjectFromTable(String command) {
		if(command.equals("LIST_TEXTO_JURIDICO_CARGO")){
			textoJuridico = null;
			this.getJtxtNumeroLei().setText("");
		}else if(command.equals("LIST_TIPO_CARGO")){
			tipoCargo  = null;
			this.getJtxtTipoCargo().setText("");
		}else if(command.equals("LIST_TIPO_QUADRO")){
			tipoQuadro  = null;
			this.getJtxtTipoQuadro().setText("");
		}
	}
	/**
	 * This method initializes paneContent	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getPaneContent() 
	{
		// Created once; scroll bars appear only when the form is larger than the viewport.
		if (paneContent == null) 
			paneContent = new JScrollPane(	getPnlCargo(),
							 						JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
							 						JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		return paneContent;
	}
	/**
	 * This method initializes pnlCargo	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlCargo() 
	{
		// The outer GridBagLayout holds the single form panel added with default constraints, so
		// the form keeps its preferred size instead of stretching.
		if (pnlCargo == null) {
			pnlCargo = new JPanel();
			pnlCargo.setLayout(new GridBagLayout());
			pnlCargo.add(getPnlCadastro());
		}
		return pnlCargo;
	}
	/**
	 * This method initializes pnlCadastro	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlCadastro() 
	{
		// The grid is built only on the first call, but the visibility check at the end runs on
		// every call, including the one from removeAll.
		if (pnlCadastro == null) 
		{
			JLabel jlblNumeroLei = new JLabel(MessagesApplication.getString("PnlCadCargo.1"));
			JLabel jlblCodigoCargo = new JLabel(MessagesApplication.getString("PnlCadCargo.2"));
			JLabel jlblTipoCargo = new JLabel(MessagesApplication.getString("PnlCadCargo.3"));
			JLabel jlblTipoQuadro = new JLabel(MessagesApplication.getString("PnlCadCargo.4"));
			JLabel jlblNomeCargo = new JLabel(MessagesApplication.getString("PnlCadCargo.5"));
			
			JLabel jlblDataInicioVigencia = new JLabel(MessagesApplication.getString("PnlCadCargo.6"));

			JLabel jlblDataFimVigencia = null;
			// The end-date label gets a "* " prefix only when the frame title contains the text of
			// message FrmAtualizacaoCargoPrincipal.1, and keeps its plain text otherwise.
			if(super.getFrmGeneric().getTitle().indexOf(MessagesApplication.getString("FrmAtualizacaoCargoPrincipal.1")) == -1)
				 jlblDataFimVigencia = new JLabel(MessagesApplication.getString("PnlCadCargo.7"));
			else
				 jlblDataFimVigencia = new JLabel("* " + MessagesApplication.getString("PnlCadCargo.7"));
			
			
			JLabel jlblQtdeCargaHoraria = new JLabel(MessagesApplication.getString("PnlCadCargo.8"));
			JLabel jlblDescricaoCargaHoraria = new JLabel(MessagesApplication.getString("PnlCadCargo.9"));
			JLabel jlblQtdeFixadaLei = new JLabel(MessagesApplication.getString("PnlCadCargo.11"));
			JLabel jlblQtdeAumentoFixadaLei_1 = new JLabel(MessagesApplication.getString("PnlCadCargo.12"));
			JLabel jlblQtdeAumentoFixadaLei_2 = new JLabel(MessagesApplication.getString("PnlCadCargo.13"));
			JLabel jlblQtdeReducaoFixadaLei_1 = new JLabel(MessagesApplication.getString("PnlCadCargo.14"));
			JLabel jlblQtdeReducaoFixadaLei_2 = new JLabel(MessagesApplication.getString("PnlCadCargo.15"));
			JLabel jlblQtdeVagasOcupadas = getLblQtdeVagasOcupadas();
			JLabel jlblQtdeAumentoVagasOcupadas_1 = getLblQtdeAumentoVagasOcupadas1();
			JLabel jlblQtdeAumentoVagasOcupadas_2 = getLblQtdeAumentoVagasOcupadas2();
			JLabel jlblQtdeReducaoVagasOcupadas_1 = getLblQtdeReducaoVagasOcupadas1();
			JLabel jlblQtdeReducaoVagasOcupadas_2 = getLblQtdeReducaoVagasOcupadas2();
						
			
			// One constraints object is reused for every add. GridBagLayout copies it on add, so
			// later changes do not move components already placed, but any setting left unchanged
			// carries into the next add. For example, the gridwidth of 1 set for the row-1 button
			// still applies to the row-2 label.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			this.pnlCadastro 		= new JPanel();			
			this.pnlCadastro.setLayout(new GridBagLayout());
			
				gridBagConstraints.gridx 	= 0;
				gridBagConstraints.gridy 	= 0;
				gridBagConstraints.gridwidth 	= 1;
				gridBagConstraints.anchor 		= GridBagConstraints.WEST;
				gridBagConstraints.insets 		= new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblNumeroLei, gridBagConstraints);
				gridBagConstraints.gridx 		= 1;
				gridBagConstraints.gridy 		= 0;
				gridBagConstraints.gridwidth 	= 2;
			this.pnlCadastro.add(getJtxtNumeroLei(), gridBagConstraints);
				gridBagConstraints.gridx 		= 3;
				gridBagConstraints.gridy 		= 0;
				gridBagConstraints.gridwidth 	= 1;
				// Zero insets keep the lookup button tight against its text field; the next label
				// restores the 5-pixel insets.
				gridBagConstraints.insets 		= new Insets(0, 0, 0, 5);
			this.pnlCadastro.add(getJbtnPesqNumeroLei(), gridBagConstraints);
			
				gridBagConstraints.gridx 		= 0;
				gridBagConstraints.gridy 		= 1;
				gridBagConstraints.gridwidth 	= 1;
				gridBagConstraints.insets 		= new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblTipoQuadro, gridBagConstraints);
				gridBagConstraints.gridx 		= 1;
				gridBagConstraints.gridy 		= 1;
				gridBagConstraints.gridwidth 	= 2;
			this.pnlCadastro.add(getJtxtTipoQuadro(), gridBagConstraints);
			
				gridBagConstraints.gridx 		= 3;
				gridBagConstraints.gridy 		= 1;
				gridBagConstraints.gridwidth 	= 1;
				gridBagConstraints.insets 		= new Insets(0, 0, 0, 5);
			this.pnlCadastro.add(getJbtnPesqTipoQuadro(), gridBagConstraints);
			
				gridBagConstraints.gridx 		= 0;
				gridBagConstraints.gridy 		= 2;
				gridBagConstraints.insets 		= new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblCodigoCargo, gridBagConstraints);
				gridBagConstraints.gridx 		= 1;
				gridBagConstraints.gridy		= 2;
				gridBagConstraints.gridwidth 	= 2;
			this.pnlCadastro.add(getJtxtCodigoCargo(), gridBagConstraints);
			
				gridBagConstraints.gridx		= 0;
				gridBagConstraints.gridy		= 3;
				gridBagConstraints.gridwidth	= 1;
				gridBagConstraints.insets		= new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblDataInicioVigencia, gridBagConstraints);
				gridBagConstraints.gridx		= 1;
				gridBagConstraints.gridy		= 3;
				gridBagConstraints.insets		= new Insets(0, 0, 0, 5);
			this.pnlCadastro.add(getPnlDataInicioVigencia(), gridBagConstraints);
			
				gridBagConstraints.gridx 		= 2;
				gridBagConstraints.gridy 		= 3;
				gridBagConstraints.insets 		= new Insets(5, 0, 5, 5);
				gridBagConstraints.anchor 		= GridBagConstraints.EAST;
			this.pnlCadastro.add(jlblDataFimVigencia, gridBagConstraints);
				gridBagConstraints.gridx 		= 3;
				gridBagConstraints.gridy 		= 3;
				gridBagConstraints.anchor 		= GridBagConstraints.WEST;
				gridBagConstraints.insets 		= new Insets(0, 0, 0, 5);
			this.pnlCadastro.add(getPnlDataFimVigencia(), gridBagConstraints);
			
				gridBagConstraints.gridx 		= 0;
				gridBagConstraints.gridy 		= 4;
				gridBagConstraints.insets 		= new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblNomeCargo, gridBagConstraints);
				gridBagConstraints.gridx 		= 1;
				gridBagConstraints.gridy 		= 4;
				// The name area spans columns 1 to 3. Its scroll pane has a vertical bar only, so
				// with line wrap on, long names grow downward instead of sideways.
				gridBagConstraints.gridwidth 	= 3;
			
		    JScrollPane JscrlNomeCargo = new JScrollPane(getJtxtNomeCargo(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);           
			this.pnlCadastro.add(JscrlNomeCargo, gridBagConstraints);
			
				gridBagConstraints.gridx 		= 0;
				gridBagConstraints.gridy 		= 5;
				gridBagConstraints.gridwidth 	= 1;
				gridBagConstraints.insets 		= new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblTipoCargo, gridBagConstraints);
				gridBagConstraints.gridx 		= 1;
				gridBagConstraints.gridy 		= 5;
				gridBagConstraints.gridwidth 	= 2;
			this.pnlCadastro.add(getJtxtTipoCargo(), gridBagConstraints);
			
				gridBagConstraints.gridx 		= 3;
				gridBagConstraints.gridy 		= 5;
				gridBagConstraints.gridwidth 	= 1;
				gridBagConstraints.insets 		= new Insets(0, 0, 0, 5);
			this.pnlCadastro.add(getJbtnPesqTipoCargo(), gridBagConstraints);		
								           	 
				gridBagConstraints.gridx 		= 0;
				gridBagConstraints.gridy 		= 6;
				// Rows 6 to 8 use smaller bottom insets so each quantity row sits close to the
				// two-line captions below it.
				gridBagConstraints.insets 		= new Insets(5, 5, 0, 5);
			this.pnlCadastro.add(jlblQtdeFixadaLei, gridBagConstraints);
				gridBagConstraints.gridx 		= 1;
				gridBagConstraints.gridy 		= 6;
			this.pnlCadastro.add(getJtxtQtdeFixadaLei(), gridBagConstraints);
			
				gridBagConstraints.gridx 		= 2;
				gridBagConstraints.gridy 		= 6;
				gridBagConstraints.insets 		= new Insets(5, 5, 0, 5);
				gridBagConstraints.anchor 		= GridBagConstraints.EAST;
			this.pnlCadastro.add(jlblQtdeVagasOcupadas, gridBagConstraints);				
				gridBagConstraints.gridx 		= 3;
				gridBagConstraints.gridy 		= 6;
				gridBagConstraints.anchor 		= GridBagConstraints.WEST;
			this.pnlCadastro.add(getJtxtQtdeVagasOcupadas(), gridBagConstraints);
						
				gridBagConstraints.gridx 		= 0;
				gridBagConstraints.gridy 		= 7;
				gridBagConstraints.insets 		= new Insets(0, 5, 10, 5);
			// Two labels share cell (0,7). A bottom inset of 10 pushes the first label up, and a
			// top inset of 25 pushes the second one down, so together they read as a two-line
			// caption. Rows 7 and 8 repeat this trick in columns 0 and 2.
			this.pnlCadastro.add(jlblQtdeAumentoFixadaLei_1, gridBagConstraints);
				gridBagConstraints.gridx 		= 0;
				gridBagConstraints.gridy 		= 7;
				gridBagConstraints.insets 		= new Insets(25,5,5,5);
			this.pnlCadastro.add(jlblQtdeAumentoFixadaLei_2, gridBagConstraints);
				gridBagConstraints.gridx 		= 1;
				gridBagConstraints.gridy 		= 7;
				gridBagConstraints.insets 		= new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(getJtxtQtdeAumentoFixadaLei(), gridBagConstraints);
						
				gridBagConstraints.gridx 		= 2;
				gridBagConstraints.gridy 		= 7;
				gridBagConstraints.anchor 		= GridBagConstraints.EAST;
				gridBagConstraints.insets 		= new Insets(0, 5, 10, 5);
			this.pnlCadastro.add(jlblQtdeReducaoFixadaLei_1, gridBagConstraints);
			   	gridBagConstraints.gridx 		= 2;
				gridBagConstraints.gridy 		= 7;
				gridBagConstraints.insets 		= new Insets(25,5,5,5);
				gridBagConstraints.anchor 		= GridBagConstraints.EAST;		
			this.pnlCadastro.add(jlblQtdeReducaoFixadaLei_2, gridBagConstraints);	
			 	gridBagConstraints.gridx 		= 3;
				gridBagConstraints.gridy	    = 7;
				gridBagConstraints.anchor 		= GridBagConstraints.WEST;
				gridBagConstraints.insets 		= new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(getJtxtQtdeReducaoFixadaLei(), gridBagConstraints);
			
				gridBagConstraints.gridx 		= 0;
				gridBagConstraints.gridy 		= 8;
				gridBagConstraints.insets 		= new Insets(0, 5, 10, 5);
			this.pnlCadastro.add(jlblQtdeAumentoVagasOcupadas_1, gridBagConstraints);	
			 	gridBagConstraints.gridx 		= 0;
				gridBagConstraints.gridy 		= 8;
				gridBagConstraints.insets 		= new Insets(25,5,5,5);
			this.pnlCadastro.add(jlblQtdeAumentoVagasOcupadas_2, gridBagConstraints);	
			
				gridBagConstraints.gridx 		= 1;
				gridBagConstraints.gridy 		= 8;
				gridBagConstraints.insets 		= new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(getJtxtQtdeAumentoVagasOcupadas(), gridBagConstraints);
				gridBagConstraints.gridx 		= 2;
				gridBagConstraints.gridy 		= 8;
				// gridheight stays 1, the default, for all the cells in this grid.
				gridBagConstraints.gridheight	= 1;
				gridBagConstraints.insets 		= new Insets(0, 5, 10, 5);
				gridBagConstraints.anchor 		= GridBagConstraints.EAST;
			this.pnlCadastro.add(jlblQtdeReducaoVagasOcupadas_1, gridBagConstraints);
			
				gridBagConstraints.gridx 		= 2;
				gridBagConstraints.gridy 		= 8;
				gridBagConstraints.insets 		= new Insets(25,5,5,5);
				gridBagConstraints.anchor 		= GridBagConstraints.EAST;
			this.pnlCadastro.add(jlblQtdeReducaoVagasOcupadas_2, gridBagConstraints);
			
				gridBagConstraints.gridx 		= 3;
				gridBagConstraints.gridy 		= 8;
				gridBagConstraints.insets 		= new Insets(5, 5, 5, 5);
				gridBagConstraints.anchor 		= GridBagConstraints.WEST;
			this.pnlCadastro.add(getJtxtQtdeReducaoVagasOcupadas(), gridBagConstraints);
			
				gridBagConstraints.gridx 		= 0;
				gridBagConstraints.gridy 		= 9;
				gridBagConstraints.insets 		= new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblDescricaoCargaHoraria, gridBagConstraints);
				gridBagConstraints.gridx 		= 1;
				gridBagConstraints.gridy 		= 9;
			this.pnlCadastro.add(getJtxtDescricaoCargaHoraria(), gridBagConstraints);
			
				gridBagConstraints.gridx 		= 2;
				gridBagConstraints.gridy 		= 9;
				gridBagConstraints.insets 		= new Insets(5, 5, 5, 5);
				gridBagConstraints.anchor 		= GridBagConstraints.EAST;
			this.pnlCadastro.add(jlblQtdeCargaHoraria, gridBagConstraints);
				gridBagConstraints.gridx 		= 3;
				gridBagConstraints.gridy 		= 9;
				gridBagConstraints.insets 		= new Insets(5, 5, 5, 5);
				gridBagConstraints.anchor 		= GridBagConstraints.WEST;
			this.pnlCadastro.add(getJtxtQtdeCargaHoraria(), gridBagConstraints);
			
		}
		// From competência 201101 on, the occupied-vacancy label and fields are hidden but keep
		// their grid cells and contents. getCargo still reads the hidden quantity field, which
		// becomes 0 when empty.
		if(isMaiorIgual2011())
		{
			this.setVisibleCommonFields(false);
			
		}	
		
		return pnlCadastro;
	}


	/**
	 * Lazy so that the layout and setVisibleCommonFields act on the same label instance; the other
	 * vacancy label getters below follow the same pattern.
	 */
	private JLabel getLblQtdeReducaoVagasOcupadas2() {
		if(jlblQtdeReducaoVagasOcupadas_2 == null 	)
		{
		 	this.jlblQtdeReducaoVagasOcupadas_2 = new JLabel(MessagesApplication.getString("PnlCadCargo.20"));
		 
		}
		return jlblQtdeReducaoVagasOcupadas_2;
	}


	private JLabel getLblQtdeReducaoVagasOcupadas1() {
		if(jlblQtdeReducaoVagasOcupadas_1 == null)
		{
		 	jlblQtdeReducaoVagasOcupadas_1 = new JLabel(MessagesApplication.getString("PnlCadCargo.19"));
		 
		}
		return jlblQtdeReducaoVagasOcupadas_1;
	}


	private JLabel getLblQtdeAumentoVagasOcupadas2() {
		if(jlblQtdeAumentoVagasOcupadas_2 == null){
			this.jlblQtdeAumentoVagasOcupadas_2 = new JLabel(MessagesApplication.getString("PnlCadCargo.18"));
		}
		return jlblQtdeAumentoVagasOcupadas_2;
	}

 
	


	private JLabel getLblQtdeAumentoVagasOcupadas1() {
		if(jlblQtdeAumentoVagasOcupadas_1	== null 	){
			jlblQtdeAumentoVagasOcupadas_1 = new JLabel(MessagesApplication.getString("PnlCadCargo.17"));
		}
		return jlblQtdeAumentoVagasOcupadas_1;
	}

	
	private JLabel getLblQtdeVagasOcupadas() {
		if(jlblQtdeVagasOcupadas == null 	){
			this.jlblQtdeVagasOcupadas = new JLabel(MessagesApplication.getString("PnlCadCargo.16"));
		}
		return jlblQtdeVagasOcupadas;
	}


	/**
	 * This method initializes jtxtNumeroLei	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJtxtNumeroLei() 
	{
		// Created disabled, so the law number only changes through the lookup callbacks or
		// formataAtualizacaoCargo, never by typing.
		if (jtxtNumeroLei == null) 
		{
			this.jtxtNumeroLei 	= new JTextField			();
			this.jtxtNumeroLei.setEnabled					(false);
			this.jtxtNumeroLei.setPreferredSize							(new java.awt.Dimension(310, 20));
			this.jtxtNumeroLei.setText						("");
		}
		return jtxtNumeroLei;
	}
	/**
	 * This method initializes jbtnPesqNumeroLei	
	 * 	
	 * @return JButtonListSelection	
	 */
	public JButtonListSelection getJbtnPesqNumeroLei() 
	{
		if (jbtnPesqNumeroLei == null) 
		{
			// The command is passed both to the listener and to the button, and it must stay equal
			// to the string tested in recieveObjectFromTable and deselectObjectFromTable.
			this.jbtnPesqNumeroLei = new JButtonListSelection	(		super.getListRequiredActionListener(
							"LIST_TEXTO_JURIDICO_CARGO",
							new int[]{200,300,500}),
							"Pesquisa Número da Lei",
							"LIST_TEXTO_JURIDICO_CARGO");
		}
		return jbtnPesqNumeroLei;
	}
	/**
	 * This method initializes jtxtCodigoCargo	
	 * 	
	 * @return JLengthTextField	
	 */
	public JLengthTextField getJtxtCodigoCargo() 
	{
		// Editable only for a new record; protegeCamposCargo disables it once an existing cargo is
		// loaded.
		if (jtxtCodigoCargo == null) 
		{
			this.jtxtCodigoCargo 	= new JLengthTextField			(16);
			this.jtxtCodigoCargo.setEnabled					(true);
			this.jtxtCodigoCargo.setPreferredSize							(new java.awt.Dimension(150, 20));
			this.jtxtCodigoCargo.setText						("");
		}
		return jtxtCodigoCargo;
	}
	/**
	 * This method initializes jtxtTipoCargo	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJtxtTipoCargo() 
	{
		if (jtxtTipoCargo == null) 
		{
			// Display-only like the law field; the text comes from the tipo cargo lookup or the
			// format methods.
			this.jtxtTipoCargo 	= new JTextField(		);
			jtxtTipoCargo.setEnabled						(false);
			jtxtTipoCargo.setPreferredSize								(new java.awt.Dimension(310, 20));
			jtxtTipoCargo.setText							("");
		}
		return jtxtTipoCargo;
	}
	/**
	 * This method initializes jbtnPesqTipoCargo	
	 * 	
	 * @return JButtonListSelection	
	 */
	public JButtonListSelection getJbtnPesqTipoCargo() 
	{
		if (jbtnPesqTipoCargo == null) 
		{
			// Uses the same command string both ways, "LIST_TIPO_CARGO", matching the callback
			// branches.
			this.jbtnPesqTipoCargo = new JButtonListSelection	(super.getListRequiredActionListener("LIST_TIPO_CARGO",ITipoCargo.TAMANHO_COLUNAS),
															 				"Pesquisa Tipo do Cargo","LIST_TIPO_CARGO");
		}
		return jbtnPesqTipoCargo;
	}
	/**
	 * This method initializes jtxtTipoQuadro	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJtxtTipoQuadro() 
	{
		if (jtxtTipoQuadro == null) 
		{
			// Display-only; its value is chosen through jbtnPesqTipoQuadro.
			this.jtxtTipoQuadro 	= new JTextField	(		);
			jtxtTipoQuadro.setEnabled				(false);
			jtxtTipoQuadro.setPreferredSize						(new java.awt.Dimension(310, 20));
			jtxtTipoQuadro.setText					("");
		}
		return jtxtTipoQuadro;
	}	
	/**
	 * This method initializes jbtnPesqTipoQuadro	
	 * 	
	 * @return JButtonListSelection	
	 */
	public JButtonListSelection getJbtnPesqTipoQuadro() 
	{
		if (jbtnPesqTipoQuadro == null) 
		{
			// The command must match "LIST_TIPO_QUADRO" in the callbacks.
			this.jbtnPesqTipoQuadro = new JButtonListSelection(super.getListRequiredActionListener(
							"LIST_TIPO_QUADRO",
							new  int[]	{200,800}),
							"Pesquisa Tipo do Quadro",
							"LIST_TIPO_QUADRO");
		}
		return jbtnPesqTipoQuadro;
	}
	/**
	 * This method initializes jtxtNomeCargo	
	 * 	
	 * @return JLengthTextArea	
	 */
	public JLengthTextArea getJtxtNomeCargo() 
	{
		if (jtxtNomeCargo == null) 
		{
			// Shows two rows of 46 columns with line wrap, which fits the scroll pane built in
			// getPnlCadastro.
			this.jtxtNomeCargo 	= new JLengthTextArea				(100); 
			this.jtxtNomeCargo.setEnabled						(true);
			
			this.jtxtNomeCargo.setRows(2);
		    this.jtxtNomeCargo.setColumns(46);

		    this.jtxtNomeCargo.setLineWrap(true);
		    
			jtxtNomeCargo.setText							("");
		}
		return jtxtNomeCargo;
	}
	
	
	/**
	 * This method initializes pnlDataInicioVigencia	
	 * 	
	 * @return PnlDateChooser	
	 */
	public PnlDateChooser getPnlDataInicioVigencia()
	{
		if (pnlDataInicioVigencia == null)
		{
			pnlDataInicioVigencia = new PnlDateChooser();
			// The date text cannot take focus, so keyboard focus goes to the chooser's button at
			// child 1, which the focus methods target.
			pnlDataInicioVigencia.getComponent(0).setFocusable(false);
		}
		return pnlDataInicioVigencia;
	}
	
	/**
	 * This method initializes pnlDataFimVigencia	
	 * 	
	 * @return PnlDateChooser	
	 */
	public PnlDateChooser getPnlDataFimVigencia()
	{
		if (pnlDataFimVigencia == null) 
		{
			pnlDataFimVigencia = new PnlDateChooser();
			pnlDataFimVigencia.getComponent(0).setFocusable(false);
			// Starts disabled. In the shown code only protegeCamposCargo with update type 3
			// enables it, and clearFields disables it again.
			pnlDataFimVigencia.setEnabled(false);
		}
		
		return pnlDataFimVigencia;
	}

		
	/**
	 * This method initializes jtxtQtdeCargaHoraria	
	 * 	
	 * @return JNumberTextField	
	 */
	public JNumberTextField getJtxtQtdeCargaHoraria() 
	{
		if (jtxtQtdeCargaHoraria == null) 
		{
			// Starts enabled; protegeCamposCargo with type 3, formataAtualizacaoCargo for a
			// foreign competência and getAnoCompetencia disable it.
			this.jtxtQtdeCargaHoraria 		= new JNumberTextField			(6,7);
			this.jtxtQtdeCargaHoraria.setEnabled							(true);			
			jtxtQtdeCargaHoraria.setHorizontalAlignment							(javax.swing.JTextField.LEFT);
			this.jtxtQtdeCargaHoraria.setPreferredSize									(new java.awt.Dimension(110, 20));
			jtxtQtdeCargaHoraria.setText								("");			
		}
		return jtxtQtdeCargaHoraria;
	}
	/**
	 * This method initializes jtxtDescricaoCargaHoraria	
	 * 	
	 * @return JLengthTextField	
	 */
	public JLengthTextField getJtxtDescricaoCargaHoraria() 
	{
		if (jtxtDescricaoCargaHoraria == null) 
		{
			// The getCargo type-1 branch reads this text as the Cargo's workload period, and
			// getAtualizacaoCargo reads it as the update's workload description.
			this.jtxtDescricaoCargaHoraria 	= new JLengthTextField			(20);
			this.jtxtDescricaoCargaHoraria.setEnabled						(true);			
			jtxtDescricaoCargaHoraria.setHorizontalAlignment						(javax.swing.JTextField.LEFT);
			this.jtxtDescricaoCargaHoraria.setPreferredSize								(new java.awt.Dimension(150, 20));
			jtxtDescricaoCargaHoraria.setText							("");
		}
		return jtxtDescricaoCargaHoraria;
	}
	/**
	 * This method initializes jtxtQtdeFixadaLei	
	 * 	
	 * @return JNumberTextField	
	 */
	public JNumberTextField getJtxtQtdeFixadaLei() 
	{
		if (jtxtQtdeFixadaLei == null) 
		{
			// Base quantity edited on type 1; the non-1 branch of protegeCamposCargo locks it in
			// favour of the increase/reduction fields.
			this.jtxtQtdeFixadaLei 	= new JNumberTextField						(6,6);
			this.jtxtQtdeFixadaLei.setEnabled			(true);
			jtxtQtdeFixadaLei.setHorizontalAlignment					(javax.swing.JTextField.LEFT);
			this.jtxtQtdeFixadaLei.setPreferredSize					 			(new java.awt.Dimension(110, 20));
			jtxtQtdeFixadaLei.setText					("");			
		}
		return jtxtQtdeFixadaLei;
	}
	/**
	 * This method initializes jtxtQtdeAumentoFixadaLei	
	 * 	
	 * @return JNumberTextField	
	 */
	public JNumberTextField getJtxtQtdeAumentoFixadaLei() 
	{
		if (jtxtQtdeAumentoFixadaLei == null) 
		{
			// Increase/reduction fields start disabled. clearFields() or the non-1 branch of
			// protegeCamposCargo enables them, and type 3 disables them again.
			this.jtxtQtdeAumentoFixadaLei 	= new JNumberTextField				(6,6);
			this.jtxtQtdeAumentoFixadaLei.setEnabled			(false);
			jtxtQtdeAumentoFixadaLei.setHorizontalAlignment				(javax.swing.JTextField.LEFT);
			this.jtxtQtdeAumentoFixadaLei.setPreferredSize			(new java.awt.Dimension(110, 20));
			jtxtQtdeAumentoFixadaLei.setText		("");			
		}
		return jtxtQtdeAumentoFixadaLei;
	}
	/**
	 * This method initializes jtxtQtdeReducaoFixadaLei	
	 * 	
	 * @return JNumberTextField	
	 */
	public JNumberTextField getJtxtQtdeReducaoFixadaLei() 
	{
		if (jtxtQtdeReducaoFixadaLei == null) 
		{
			this.jtxtQtdeReducaoFixadaLei 	= new JNumberTextField				(6,6);
			this.jtxtQtdeReducaoFixadaLei.setEnabled			(false);
			jtxtQtdeReducaoFixadaLei.setHorizontalAlignment				(javax.swing.JTextField.LEFT);
			this.jtxtQtdeReducaoFixadaLei.setPreferredSize			(new java.awt.Dimension(110, 20));
			jtxtQtdeReducaoFixadaLei.setText		("");			
		}
		return jtxtQtdeReducaoFixadaLei;
	}
	/**
	 * This method initializes jtxtQtdeVagasOcupadas	
	 * 	
	 * @return JNumberTextField	
	 */
	public JNumberTextField getJtxtQtdeVagasOcupadas() 
	{
		if (jtxtQtdeVagasOcupadas == null) 
		{
			// Starts enabled, but from 201101 on the panel hides it through
			// setVisibleCommonFields.
			this.jtxtQtdeVagasOcupadas = new JNumberTextField			(6,6);
			this.jtxtQtdeVagasOcupadas.setEnabled				(true);
			jtxtQtdeVagasOcupadas.setHorizontalAlignment							(javax.swing.JTextField.LEFT);
			this.jtxtQtdeVagasOcupadas.setPreferredSize						(new java.awt.Dimension(110, 20));
			jtxtQtdeVagasOcupadas.setText						("");			
		}
		return jtxtQtdeVagasOcupadas;
	}
	/**
	 * This method initializes jtxtQtdeAumentoVagasOcupadas	
	 * 	
	 * @return JNumberTextField	
	 */
	public JNumberTextField getJtxtQtdeAumentoVagasOcupadas() 
	{
		if (jtxtQtdeAumentoVagasOcupadas == null) 
		{
			// Starts disabled and follows the same enable rules as the other increase/reduction
			// fields.
			this.jtxtQtdeAumentoVagasOcupadas = new JNumberTextField			(6,6);
			this.jtxtQtdeAumentoVagasOcupadas.setEnabled				(false);
			jtxtQtdeAumentoVagasOcupadas.setPreferredSize							(new java.awt.Dimension(110, 20));
			jtxtQtdeAumentoVagasOcupadas.setText						("");			
		}
		return jtxtQtdeAumentoVagasOcupadas;
	}
	/**
	 * This method initializes jtxtQtdeReducaoVagasOcupadas	
	 * 	
	 * @return JNumberTextField	
	 */
	public JNumberTextField getJtxtQtdeReducaoVagasOcupadas() 
	{
		if (jtxtQtdeReducaoVagasOcupadas == null) 
		{
			this.jtxtQtdeReducaoVagasOcupadas = new JNumberTextField			(6,6);
			this.jtxtQtdeReducaoVagasOcupadas.setEnabled				(false);
			jtxtQtdeReducaoVagasOcupadas.setPreferredSize							(new java.awt.Dimension(110, 20));
			jtxtQtdeReducaoVagasOcupadas.setText						("");			
		}
		return jtxtQtdeReducaoVagasOcupadas;
	}

	/**
	 * Reads the liberated competência twice, once for its number and once for its formatted final
	 * date.
	 */
	public void obtemCompetencia()
	{
		this.numCompetencia  = super.getCompetenciaLiberada().getNumeroCompetencia();
		this.dataCompetencia = Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia());
	}

	public String getDataCompetencia() {
		return dataCompetencia;
	}
	
	public void setIdTipoAtualizacao(long idTipoAtualizacao)
	{
		this.idTipoAtualizacao = idTipoAtualizacao;
	}
	
	/**
	 * The argument must be non-null because it is dereferenced. If the update has no Cargo, the
	 * current cargo is kept, so the pair can point at different Cargo objects.
	 */
	public void setAtualizacaoCargo(AtualizacaoCargo atualizacaoCargo)
	{
		this.atualizacaoCargo = atualizacaoCargo;
		if(atualizacaoCargo.getCargo() != null){
			this.cargo = atualizacaoCargo.getCargo();	
		}
	}
	
	public void setCargo(Cargo cargo)
	{
		this.cargo = cargo;
	}
	
	/**
	 * Expects a Cargo with TipoCargo and TipoQuadroPessoal plus a TextoJuridico, all non-null,
	 * since each is dereferenced. formataCargo runs first and writes description-only tipo texts,
	 * and the lines below then overwrite those with the "code - description" form.
	 */
	public void formataAtualizacaoCargo(AtualizacaoCargo atualizacaoCargo)
	{
		textoJuridico = atualizacaoCargo.getTextoJuridico();
		tipoCargo = atualizacaoCargo.getCargo().getTipoCargo();
		tipoQuadro = atualizacaoCargo.getCargo().getTipoQuadroPessoal();
		formataCargo(atualizacaoCargo.getCargo());
		this.getJtxtNumeroLei().setText(atualizacaoCargo.getTextoJuridico().getNumeroLegislacao());		
		this.getJtxtTipoCargo().setText(new StringBuffer(String.valueOf(atualizacaoCargo.getCargo().getTipoCargo().getCodigoTipoCargo())).append(" - ").append(atualizacaoCargo.getCargo().getTipoCargo().getDescricaoTipoCargo()).toString());
		this.getJtxtTipoQuadro().setText(new StringBuffer(String.valueOf(atualizacaoCargo.getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro())).append(" - ").append(atualizacaoCargo.getCargo().getTipoQuadroPessoal().getDescricaoTipoQuadro()).toString());		
		// Quantities go through String.valueOf, so a stored 0 shows as "0" rather than blank, and
		// getAtualizacaoCargo parses it back as 0.
		this.getJtxtQtdeCargaHoraria().setText(String.valueOf(atualizacaoCargo.getQuantidadeCargaHoraria()));
		
		// A null description leaves whatever text the field already held.
		if(atualizacaoCargo.getDescricaoCargaHoraria() != null)
			this.getJtxtDescricaoCargaHoraria().setText(atualizacaoCargo.getDescricaoCargaHoraria());
		
		this.getJtxtQtdeAumentoFixadaLei().setText(String.valueOf(atualizacaoCargo.getQuantidadeAumentoFixadaLei()));
		this.getJtxtQtdeReducaoFixadaLei().setText(String.valueOf(atualizacaoCargo.getQuantidadeReducaoFixadaLei()));		
		this.getJtxtQtdeAumentoVagasOcupadas().setText(String.valueOf(atualizacaoCargo.getQuantidadeAumentoVagasOcupadas()));
		this.getJtxtQtdeReducaoVagasOcupadas().setText(String.valueOf(atualizacaoCargo.getQuantidadeReducaoVagasOcupadas()));
		
		// The law lookup is always disabled after loading, so an existing update keeps its
		// TextoJuridico.
		this.getJbtnPesqNumeroLei().setEnabled(false);
		
		// Locks the screen when the record's competência differs from numCompetencia. For example,
		// a record at 201005 with 201106 liberated loses all four action buttons and every
		// editable field. If postInitialize has not run, numCompetencia is 0 and any record with a
		// nonzero competência gets locked.
		if(this.numCompetencia != atualizacaoCargo.getCompetencia())
		{
			super.setIncluirEnable	(false);
			super.setAlterarEnable	(false);
			super.setRemoverEnable	(false);
			super.setCancelarEnable	(false);
			this.getPnlDataInicioVigencia().setEnabled(false);
			this.getJtxtNomeCargo().setEnabled(false);
			this.getJtxtQtdeFixadaLei().setEnabled(false);
			this.getJtxtQtdeVagasOcupadas().setEnabled(false);
			
			this.getJtxtQtdeAumentoFixadaLei().setEnabled(false);
			this.getJtxtQtdeReducaoFixadaLei().setEnabled(false);
			
			this.getJtxtQtdeAumentoVagasOcupadas().setEnabled(false);
			this.getJtxtQtdeReducaoVagasOcupadas().setEnabled(false);
			this.getJtxtDescricaoCargaHoraria().setEnabled(false);
			this.getJtxtQtdeCargaHoraria().setEnabled(false);
			
			
		}
	}
	
	public void formataCargo(Cargo cargo)
	{
		// Nothing is filled when the code is null, but the new-record action is disabled in every
		// case.
		if(cargo.getCodigoCargo() != null)
		{
			this.getJtxtCodigoCargo().setText(cargo.getCodigoCargo());
			
			tipoCargo = cargo.getTipoCargo();
			tipoQuadro = cargo.getTipoQuadroPessoal();
			
			// select(0,0) collapses any selection to the start. For the name area it runs after
			// setText, so the caret sits at the beginning of the loaded text.
			this.getJtxtTipoQuadro().select(0, 0);
			this.getJtxtTipoCargo().select(0, 0);
			this.getJtxtNumeroLei().select(0,0);
			this.getJtxtTipoCargo().setText(cargo.getTipoCargo().getDescricaoTipoCargo());
			this.getJtxtTipoQuadro().setText(cargo.getTipoQuadroPessoal().getDescricaoTipoQuadro());
			
			if(cargo.getNomeCargo() != null){
				this.getJtxtNomeCargo().setText(cargo.getNomeCargo());
				this.getJtxtNomeCargo().select(0,0);
			}
			// The start date is always written, while the end date is written only when non-null,
			// so a null end date leaves the panel's previous value.
			this.getPnlDataInicioVigencia().setDate(cargo.getDataInicioVigenciaCargo());
			
			if(cargo.getDataFimVigenciaCargo() != null){
			this.getPnlDataFimVigencia().setDate(cargo.getDataFimVigenciaCargo());
			}
			
			this.getJtxtQtdeFixadaLei().setText(String.valueOf(cargo.getQuantidadeFixadaLei()));
			this.getJtxtQtdeVagasOcupadas().setText(String.valueOf(cargo.getQuantidadeVagasOcupadas()));
			
			// Runs after filling, so the enabled state reflects a loaded record rather than the
			// blank defaults.
			this.protegeCamposCargo();	
		}
		super.setNovaEnable(false);
	}
	
	/**
	 * Traced by type: 1 leaves the tipo cargo lookup enabled and locks the law lookup. Any other
	 * type locks the tipo cargo lookup, name, start date and base quantities, and opens the four
	 * increase/reduction fields. Type 3 then also opens the end date and locks workload and the
	 * four increase/reduction fields again. The code field and tipo quadro lookup end disabled for
	 * every type.
	 */
	public void protegeCamposCargo()
	{
		this.getJtxtCodigoCargo().setEnabled(false);
		this.getJbtnPesqTipoCargo().setEnabled(true);
		this.getJbtnPesqTipoQuadro().setEnabled(false);
		
		if(this.idTipoAtualizacao == 0x00000001)
		{
			this.getJbtnPesqNumeroLei().setEnabled(false);
		}
		else
		{
			this.getJbtnPesqTipoCargo().setEnabled(false);
			this.getJtxtNomeCargo().setEnabled(false);
			this.getPnlDataInicioVigencia().setEnabled(false);
			this.getJtxtQtdeFixadaLei().setEnabled(false);
			this.getJtxtQtdeVagasOcupadas().setEnabled(false);
			
			this.getJtxtQtdeAumentoFixadaLei().setEnabled(true);
			this.getJtxtQtdeReducaoFixadaLei().setEnabled(true);
			this.getJtxtQtdeAumentoVagasOcupadas().setEnabled(true);
			this.getJtxtQtdeReducaoVagasOcupadas().setEnabled(true);
			
			if(this.idTipoAtualizacao == 0x00000003)
			{
				this.getJbtnPesqTipoCargo().setEnabled(false);
				this.getPnlDataFimVigencia().setEnabled(true);
				this.getJtxtQtdeCargaHoraria().setEnabled(false);
				this.getJtxtDescricaoCargaHoraria().setEnabled(false);
				this.getJtxtQtdeAumentoFixadaLei().setEnabled(false);
				this.getJtxtQtdeReducaoFixadaLei().setEnabled(false);
				this.getJtxtQtdeAumentoVagasOcupadas().setEnabled(false);
				this.getJtxtQtdeReducaoVagasOcupadas().setEnabled(false);		
			}
		}
	}
	
	/**
	 * Returns the same cargo instance after updating it from the screen. Only a new cargo (id 0)
	 * or one belonging to the current competência goes through the copy-and-validate block. For
	 * example, a cargo with id 42 at 201005, with numCompetencia at 201106, skips the block
	 * entirely.
	 */
	public Cargo getCargo() throws SfingeValidateException
	{
		if((this.cargo.getId() == 0) || (this.cargo.getCompetencia() == this.numCompetencia))
		{
			if(this.idTipoAtualizacao == 0x01 )
			{
				// Only type 1 copies the identity fields, the lookups and the stamped competência;
				// other types validate the cargo as it was loaded.
				this.cargo.setCodigoCargo(this.getJtxtCodigoCargo().getText().trim());
				this.cargo.setNomeCargo(this.getJtxtNomeCargo().getText().trim());
				this.cargo.setPeriodoCargaHoraria(this.getJtxtDescricaoCargaHoraria().getText().trim());
				this.cargo.setTipoCargo(tipoCargo);
				this.cargo.setTipoQuadroPessoal(tipoQuadro);
				this.cargo.setCompetencia((int)numCompetencia);
				
				// An empty workload leaves the cargo's previous value. A ParseException is
				// printed, and the value is not set.
				if(!(this.getJtxtQtdeCargaHoraria().getText().equals(""))){
					try {
						this.cargo.setCargaHoraria(this.getJtxtQtdeCargaHoraria().getNumber().intValue());
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				// An empty date text means no start date, so null is stored instead of whatever
				// getDate would return.
				if(((JTextField) this.pnlDataInicioVigencia.getComponent(0)).getText().equals("")){
					this.cargo.setDataInicioVigenciaCargo(null);
				}else{
					this.cargo.setDataInicioVigenciaCargo(this.getPnlDataInicioVigencia().getDate());	
				}
				
				// Blank text stores 0. A parse failure is printed, and the previous quantity stays
				// in place.
				if((this.getJtxtQtdeFixadaLei().getText().trim().equals(null))||(this.getJtxtQtdeFixadaLei().getText().trim().equals(""))){
					this.cargo.setQuantidadeFixadaLei(0);
				}else{
					try {
						this.cargo.setQuantidadeFixadaLei(this.getJtxtQtdeFixadaLei().getNumber().intValue());
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				
				if((this.getJtxtQtdeVagasOcupadas().getText().trim().equals(null)) || (this.getJtxtQtdeVagasOcupadas().getText().trim().equals(""))){
					this.cargo.setQuantidadeVagasOcupadas(0);
				}else{
					try {
						this.cargo.setQuantidadeVagasOcupadas(this.getJtxtQtdeVagasOcupadas().getNumber().intValue());
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}										
			}
			// Can throw SfingeValidateException to the caller for any type that entered the block.
			this.cargo.validate();
			
		}
			
		
		// Sits outside the competência block, so type 3 writes the end date even on a cargo from
		// an earlier competência, and no validate runs for that case.
		if(this.idTipoAtualizacao == 0x03)
		{
			if(((JTextField) this.pnlDataFimVigencia.getComponent(0)).getText().equals(""))
			{
				this.cargo.setDataFimVigenciaCargo(null);
			}
			else
			{
				this.cargo.setDataFimVigenciaCargo(this.getPnlDataFimVigencia().getDate());
			}
		}
		
		return this.cargo;
	}
	
	/**
	 * Copies the update fields from the screen, attaches the cargo, the law and the current
	 * competência, and then fetches the TipoAtualizacao for idTipoAtualizacao before validating.
	 */
	public AtualizacaoCargo getAtualizacaoCargo() throws SfingeValidateException
	{
		this.atualizacaoCargo.setDescricaoCargaHoraria(this.getJtxtDescricaoCargaHoraria().getText().trim());
		
		// Each of the five quantities follows one rule: blank text stores 0, a number is parsed to
		// int, and a parse failure is printed and leaves the previous value.
		if((this.getJtxtQtdeAumentoFixadaLei().getText().trim().equals(null)) || (this.getJtxtQtdeAumentoFixadaLei().getText().trim().equals(""))){
			this.atualizacaoCargo.setQuantidadeAumentoFixadaLei(0);
		}else{
			try {
				this.atualizacaoCargo.setQuantidadeAumentoFixadaLei(this.getJtxtQtdeAumentoFixadaLei().getNumber().intValue());
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
		}
		
		if((this.getJtxtQtdeReducaoFixadaLei().getText().trim().equals(null)) || (this.getJtxtQtdeReducaoFixadaLei().getText().trim().equals(""))){
			this.atualizacaoCargo.setQuantidadeReducaoFixadaLei(0);
		}else{
			try {
				this.atualizacaoCargo.setQuantidadeReducaoFixadaLei(this.getJtxtQtdeReducaoFixadaLei().getNumber().intValue());
			} catch (ParseException e2) {
				e2.printStackTrace();
			}
		}
		
		if((this.getJtxtQtdeAumentoVagasOcupadas().getText().trim().equals(null)) || (this.getJtxtQtdeAumentoVagasOcupadas().getText().trim().equals(""))){
			this.atualizacaoCargo.setQuantidadeAumentoVagasOcupadas(0);
		}else{
			try {
				this.atualizacaoCargo.setQuantidadeAumentoVagasOcupadas(this.getJtxtQtdeAumentoVagasOcupadas().getNumber().intValue());
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
		}
		
		if((this.getJtxtQtdeReducaoVagasOcupadas().getText().trim().equals(null)) || (this.getJtxtQtdeReducaoVagasOcupadas().getText().trim().equals(""))){
			this.atualizacaoCargo.setQuantidadeReducaoVagasOcupadas(0);
		}else{
			try {
				this.atualizacaoCargo.setQuantidadeReducaoVagasOcupadas(this.getJtxtQtdeReducaoVagasOcupadas().getNumber().intValue());
			} catch (ParseException e2) {
				e2.printStackTrace();
			}
		}
		
		if((this.getJtxtQtdeCargaHoraria().getText().trim().equals(null)) || (this.getJtxtQtdeCargaHoraria().getText().trim().equals(""))){
			this.atualizacaoCargo.setQuantidadeCargaHoraria(0);
		}else{
			try {
				this.atualizacaoCargo.setQuantidadeCargaHoraria(this.getJtxtQtdeCargaHoraria().getNumber().intValue());
			} catch (ParseException e2) {
				e2.printStackTrace();
			}
		}
		
		// getCargo can throw at this point, and by then the quantities above have already been
		// written into atualizacaoCargo.
		this.atualizacaoCargo.setCargo(this.getCargo());
		this.atualizacaoCargo.setTextoJuridico(textoJuridico);
		this.atualizacaoCargo.setCompetencia((int)numCompetencia);
		
		// Holds the single result taken from the lookup before it is cast.
		List comp = new ArrayList<>();
		
		
		TipoAtualizacao tipoAtualizacao;
		try
		{
			// Sends idTipoAtualizacao as a parameter to the "TIPO_ATUALIZACAO" action and keeps
			// only the first row of the result, so at least one row is expected. On
			// SfingeScreenException the trace is printed, the previous TipoAtualizacao stays, and
			// validation still runs.
			super.addParameter("idTipoAtualizacao", this.idTipoAtualizacao);
			ListTableRetornoOK retorno = (ListTableRetornoOK) super.executeAction("TIPO_ATUALIZACAO");

			Iterator it = retorno.getListResults().iterator();
			comp.add(it.next());
			
			tipoAtualizacao = (TipoAtualizacao)comp.get(0);
			
			this.atualizacaoCargo.setTipoAtualizacao(tipoAtualizacao);
				
		}
		catch (SfingeScreenException e)
		{
			e.printStackTrace();
		}			
		
		this.atualizacaoCargo.validate();
		return this.atualizacaoCargo;
	}
	
	
	/**
	 * Maps a validation error code to the component that should get focus. Codes 3301 and 3307
	 * both go to the code field, and any code not listed leaves focus where it is. Lookup buttons
	 * focus their child 0, and date panels focus their child 1, the chooser button.
	 */
	public void posicionaFocusPosErro(long codigoErro){
		if((codigoErro == 3301) || (codigoErro == 3307)){
			this.getJtxtCodigoCargo().requestFocus();
		}else if (codigoErro == 3302){
			this.getJbtnPesqTipoCargo().getComponent(0).requestFocus();
		}else if (codigoErro == 3303){
			this.getJbtnPesqTipoQuadro().getComponent(0).requestFocus();
		}else if (codigoErro == 3304){
			((JButton) this.pnlDataInicioVigencia.getComponent(1)).requestFocus();
		}else if (codigoErro == 3314){
			this.getJtxtQtdeFixadaLei().requestFocus();
		}else if (codigoErro == 3315){
			this.getJtxtQtdeVagasOcupadas().requestFocus();
		}else if (codigoErro == 3308){
			((JButton) this.pnlDataFimVigencia.getComponent(1)).requestFocus();
		}else if (codigoErro == 3305){
			this.getJbtnPesqNumeroLei().getComponent(0).requestFocus();	
		}else if (codigoErro == 3309){
			this.getJtxtQtdeAumentoFixadaLei().requestFocus();
		}else if (codigoErro == 3320){
			this.getJtxtNomeCargo().requestFocus();
		}
	}
	
	/**
	 * In alteration mode, type 1 focuses the name area, type 2 focuses workload, and any other
	 * type focuses the end-date button. A new entry starts at the law lookup.
	 */
	public void posicionaFocusInicial(boolean isAlteracao){
		if(isAlteracao == true){
			if(this.idTipoAtualizacao == 0x00000001){
				this.getJtxtNomeCargo().requestFocus();
			}else if(this.idTipoAtualizacao == 0x00000002){
				this.getJtxtQtdeCargaHoraria().requestFocus();
			}else{
				((JButton) this.pnlDataFimVigencia.getComponent(1)).requestFocus();
			}
		}else{
			this.getJbtnPesqNumeroLei().getComponent(0).requestFocus();	
		}
	}
	
	/**
	 * The parent's removeAll runs first, then listeners are stripped, then children are removed.
	 * Each getter used here builds its component if it does not exist yet, and getPnlCadastro also
	 * reapplies the vacancy visibility rule.
	 */
	public void removeAll(){
		super.removeAll();
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(this.getPaneContent().getViewport());
		SwingUtils.removeAllListeners(this.getPaneContent());
		SwingUtils.removeAllListeners(this.getPnlCargo());
		SwingUtils.removeAllListeners(this.getPnlCadastro());
		SwingUtils.removeAllListeners(this.getJtxtNumeroLei());
		SwingUtils.removeAllListeners(this.getJbtnPesqNumeroLei());
		SwingUtils.removeAllListeners(this.getJtxtCodigoCargo());
		SwingUtils.removeAllListeners(this.getJtxtTipoCargo());
		SwingUtils.removeAllListeners(this.getJbtnPesqTipoCargo());
		SwingUtils.removeAllListeners(this.getJtxtTipoQuadro());
		SwingUtils.removeAllListeners(this.getJbtnPesqTipoQuadro());
		SwingUtils.removeAllListeners(this.getJtxtNomeCargo());
		SwingUtils.removeAllListeners(this.getPnlDataInicioVigencia());
		SwingUtils.removeAllListeners(this.getPnlDataFimVigencia());
		SwingUtils.removeAllListeners(this.getJtxtQtdeCargaHoraria());
		SwingUtils.removeAllListeners(this.getJtxtDescricaoCargaHoraria());
		SwingUtils.removeAllListeners(this.getJtxtQtdeFixadaLei());
		SwingUtils.removeAllListeners(this.getJtxtQtdeAumentoFixadaLei());
		SwingUtils.removeAllListeners(this.getJtxtQtdeReducaoFixadaLei());
		SwingUtils.removeAllListeners(this.getJtxtQtdeVagasOcupadas());
		SwingUtils.removeAllListeners(this.getJtxtQtdeAumentoVagasOcupadas());
		SwingUtils.removeAllListeners(this.getJtxtQtdeReducaoVagasOcupadas());
		this.getPaneContent().getViewport().removeAll();
		this.getPaneContent().removeAll();
		this.getPnlCargo().removeAll();
		this.getPnlCadastro().removeAll();
		this.getJtxtNumeroLei().removeAll();
		this.getJbtnPesqNumeroLei().removeAll();
		this.getJtxtCodigoCargo().removeAll();
		this.getJtxtTipoCargo().removeAll();
		this.getJbtnPesqTipoCargo().removeAll();
		this.getJtxtTipoQuadro().removeAll();
		this.getJbtnPesqTipoQuadro().removeAll();
		this.getJtxtNomeCargo().removeAll();
		this.getPnlDataInicioVigencia().removeAll();
		this.getPnlDataFimVigencia().removeAll();
		this.getJtxtQtdeCargaHoraria().removeAll();
		this.getJtxtDescricaoCargaHoraria().removeAll();
		this.getJtxtQtdeFixadaLei().removeAll();
		this.getJtxtQtdeAumentoFixadaLei().removeAll();
		this.getJtxtQtdeReducaoFixadaLei().removeAll();
		this.getJtxtQtdeVagasOcupadas().removeAll();
		this.getJtxtQtdeAumentoVagasOcupadas().removeAll();
		this.getJtxtQtdeReducaoVagasOcupadas().removeAll();		
	}
	
	/**
	 * Compares the liberated competência with the update's competência, where 0 means the record
	 * has none. For example, 201106 against 201005 disables everything and returns false, while
	 * against 0 or 201106 it returns true and changes nothing. Unlike formataAtualizacaoCargo,
	 * this reads the liberated competência directly, so it works before postInitialize.
	 */
	public boolean getAnoCompetencia() throws SfingeValidateException
	{				
		long comp = super.getCompetenciaLiberada().getNumeroCompetencia();
		
		long anoCompetencia = 0;
		
		if(this.atualizacaoCargo != null){
			anoCompetencia = this.atualizacaoCargo.getCompetencia();
		}
		
		if((comp != anoCompetencia) && anoCompetencia != 0)
		{
			super.setIncluirEnable	(false);
			super.setAlterarEnable	(false);
			super.setRemoverEnable	(false);
			super.setCancelarEnable	(false);
			this.getJtxtNumeroLei().setEnabled(false);
			this.getJbtnPesqNumeroLei().setEnabled(false);
			this.getJtxtCodigoCargo().setEnabled(false);
			this.getJtxtTipoCargo().setEnabled(false);
			this.getJbtnPesqTipoCargo().setEnabled(false);
			this.getJtxtTipoQuadro().setEnabled(false);
			this.getJbtnPesqTipoQuadro().setEnabled(false);
			this.getJtxtNomeCargo().setEnabled(false);
			this.getJtxtQtdeCargaHoraria().setEnabled(false);
			this.getJtxtDescricaoCargaHoraria().setEnabled(false);
			this.getJtxtQtdeFixadaLei().setEnabled(false);
			this.getJtxtQtdeAumentoFixadaLei().setEnabled(false);
			this.getJtxtQtdeReducaoFixadaLei().setEnabled(false);
			this.getJtxtQtdeVagasOcupadas().setEnabled(false);
			this.getJtxtQtdeAumentoVagasOcupadas().setEnabled(false);
			this.getJtxtQtdeReducaoVagasOcupadas().setEnabled(false);
			return false;
		}
		
		return true;

	}

	/**
	 * Toggles the occupied-vacancy captions and fields together. The shown code only calls it with
	 * false, from getPnlCadastro.
	 */
	private void setVisibleCommonFields(boolean b) {
		this.getLblQtdeVagasOcupadas().setVisible(b);
		this.getJtxtQtdeVagasOcupadas().setVisible(b);
		this.getLblQtdeAumentoVagasOcupadas1().setVisible(b);
		this.getLblQtdeAumentoVagasOcupadas2().setVisible(b);
		this.getJtxtQtdeAumentoVagasOcupadas().setVisible(b);
		this.getLblQtdeReducaoVagasOcupadas1().setVisible(b);
		this.getLblQtdeReducaoVagasOcupadas2().setVisible(b);
		this.getJtxtQtdeReducaoVagasOcupadas().setVisible(b);
		
	}
	
}
