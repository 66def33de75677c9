/*
 * A Swing form panel that enters a new certificate for a contract or edits an existing one. The
 * constructor picks edit mode when the parameters hold "certidaoContratado", and lazy getters
 * build the grid of fields once. The list button sends the chosen TipoCertidao back through
 * recieveObjectFromTable. formataCertidaoContratado fills the fields from an existing object, and
 * getCertidaoContratado builds and validates one from the fields plus the contract id and date the
 * caller set. The fields isAlteracao and tipoCertidao are shared by all these steps, and setStatus
 * and cancela switch between new and edit states.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.certidaoContratado;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoContratado;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato;
import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCertidao;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Date;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PnlCadCertidaoContratado extends PnlInner {

	private JPanel pnlCertidaoContratado = null;

	private JPanel pnlCadastro = null;

	private JTextField jtxtNumeroContrato = null;
	
	private JLengthTextField jtxtNumeroCertidao = null;
	
	private JTextField jtxtTipoCertidao = null;

	private JButtonListSelection 	jbtnPesqTipoCertidao = null;
	
	private PnlDateChooser pnlDataEmissao = null;

	private PnlDateChooser pnlDataValidade = null;
	
	/**
	 * Only copied into the Contrato built by getCertidaoContratado, so the caller must set this
	 * and dataAssinatura first or the contract gets id 0 and a null date.
	 */
	private long idContrato;
	
	private Date dataAssinatura;
	
	/**
	 * True in edit mode; getCertidaoContratado uses it to take the id from the frame's
	 * certificate, and cancela uses it to restore rather than clear the fields.
	 */
	private boolean isAlteracao = false;
	
	/**
	 * The text field only displays the type; this field is what goes into the built certificate,
	 * so every place that clears or sets the text also updates it.
	 */
	private TipoCertidao tipoCertidao = null;
	
	/**
	 * Null until obtemCompetencia runs; each call replaces it with the current value.
	 */
	private ICompetencia competencia = null;
	
	/**
	 * Entra em modo de alteração quando recebe uma certidão nos parâmetros
	 */
	public PnlCadCertidaoContratado(FrmGeneric frmGeneric, Hashtable parameters) {
		super(frmGeneric);
		
		// Only the key's presence matters here; the certificate itself is fetched later from
		// FrmCadCertidaoContratado.
		if(parameters.get("certidaoContratado")!=null) {
			isAlteracao = true;
		}
		
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.add(getPnlCertidaoContratado(), null);
	}

	/**
	 * Método executado após a inicialização
	 * Seta a data de competência para formataarmos o título do Frame
	 */
	public void postInitialize(){
		// Must run first, because competencia is still null and the next line reads it.
		obtemCompetencia();
		// The final date of the competência is stored as "dataCompetencia" in the format produced
		// by Util.formataDataAAAAMMDD.
		super.addParameter("dataCompetencia", Util.formataDataAAAAMMDD(competencia.getFinalCompetencia()));
	}
	
	public GenericPnlInit getPnlInnerInit() {
		// The last argument passes the current mode, so a panel built with a certificate reports
		// edit mode.
		return new GenericPnlInit(
				true,
				true,
				true,
				false,
				true,
				true,
				"INCLUIR_CERTIDAO_CONTRATADO", 
                "ALTERAR_CERTIDAO_CONTRATADO", 
                "REMOVER_CERTIDAO_CONTRATADO",
                "", 
                "CANCELAR", 
                "NOVO",
                isAlteracao
				);
	}

	/**
	 * Left empty; enabling is done per field in setStatus and protegeCampos.
	 */
	public void enableComponents(boolean enable) {
	}
	
	public void editableComponents(boolean editable){
	}

	/**
	 * Child 0 of each PnlDateChooser is its text field; emptying it is what makes
	 * getCertidaoContratado store a null date.
	 */
	public void clearFields() {
		((JTextField) pnlDataEmissao.getComponent(0)).setText("");
		((JTextField) pnlDataValidade.getComponent(0)).setText("");
		
		jtxtNumeroCertidao.setText("");
		
		jtxtTipoCertidao.setText("");
		tipoCertidao = null;
		
		// Removes the competência suffix that formataCertidaoContratado added to the frame title.
		super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));
		
	}
	
	public void recieveObjectFromTable(IListTableObject listTableObject,	String command) {
		// Only the command of the type search button is handled; results from any other list are
		// ignored.
		if (command.equals("LIST_TIPO_CERTIDAO")) {
			tipoCertidao = (TipoCertidao) listTableObject;
			// Shows "code - description", e.g. code 3 with description "Federal" displays "3 -
			// Federal".
			getJtxtTipoCertidao().setText(
					new StringBuffer().append(tipoCertidao
							.getCodigoTipoCertidao()).append(" - ").append(
							tipoCertidao.getDescricaoTipoCertidao()).toString());
			// Puts the caret at the start so a long text shows its beginning.
			getJtxtTipoCertidao().select(0, 0);

		}
	}

	public void deselectObjectFromTable(String command) {
		// Clearing both text and field keeps display and state in step, so a deselected type is
		// not sent later.
		if (command.equals("LIST_TIPO_CERTIDAO")) {
			getJtxtTipoCertidao().setText("");
			tipoCertidao = null;

		}
	}
	
	/**
	 * This method initializes pnlCertidaoContratado	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlCertidaoContratado() {
		// Each getter builds its component once; later calls, including those in removeAll, return
		// the same instance.
		if (pnlCertidaoContratado == null) {
			pnlCertidaoContratado = new JPanel();
			pnlCertidaoContratado.setLayout(new GridBagLayout());
			pnlCertidaoContratado.add(getPnlCadastro());
		}
		return pnlCertidaoContratado;
	}

	/**
	 * This method initializes pnlCadastro	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlCadastro() {
		if (pnlCadastro == null) {

			final JLabel jlblNumeroContrato = new JLabel(MessagesApplication
					.getString("PnlCadCertidaoContratado.1"));
			final JLabel jlblNumeroCertidao = new JLabel(MessagesApplication
					.getString("PnlCadCertidaoContratado.2"));
			final JLabel jlblDataEmissao = new JLabel(MessagesApplication
					.getString("PnlCadCertidaoContratado.3"));
			final JLabel jlblDataValidade = new JLabel(MessagesApplication
					.getString("PnlCadCertidaoContratado.4"));
			final JLabel jlblTipoCertidao = new JLabel(MessagesApplication
					.getString("PnlCadCertidaoContratado.5"));

			// One constraints object is reused for every cell, so a value set for one cell carries
			// over until changed. The narrow insets set for the button and the emission date stay
			// until the next label resets them. Rows are contract, type with button in column 2,
			// number, emission date, validity date.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();

			pnlCadastro = new JPanel();

			pnlCadastro.setLayout(new GridBagLayout());

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblNumeroContrato, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			pnlCadastro.add(this.getJtxtNumeroContrato(), gridBagConstraints);
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = 1;
			pnlCadastro.add(jlblTipoCertidao, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;
			pnlCadastro.add(this.getJtxtTipoCertidao(), gridBagConstraints);
			
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.insets = new Insets(0,0,0,5);
			pnlCadastro.add(this.getJbtnPesqTipoCertidao(), gridBagConstraints);

			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.insets = new Insets(5,5,5,5);
			pnlCadastro.add(jlblNumeroCertidao, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 2;
			pnlCadastro.add(getJtxtNumeroCertidao(), gridBagConstraints);
			
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 3;
			pnlCadastro.add(jlblDataEmissao, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.insets = new Insets(0,0,0,5);
			pnlCadastro.add(this.getPnlDataEmissao(), gridBagConstraints);


			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.insets = new Insets(5,5,5,5);
			pnlCadastro.add(jlblDataValidade, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.insets = new Insets(0,0,0,5);
			pnlCadastro.add(this.getPnlDataValidade(), gridBagConstraints);
		}
		return pnlCadastro;
	}

	/**
	 * This method initializes jtxtNumeroContrato	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJtxtNumeroContrato() {
		if (jtxtNumeroContrato == null) {
			jtxtNumeroContrato = new JTextField();
			jtxtNumeroContrato.setPreferredSize(new Dimension(310, 20));
			// Disabled and display only; nothing in this class writes a contract number into it.
			jtxtNumeroContrato.setEnabled(false);
			jtxtNumeroContrato.setText("");
		}
		return jtxtNumeroContrato;
	}

	public JTextField getJtxtTipoCertidao() {
		if (jtxtTipoCertidao == null) {
			jtxtTipoCertidao = new JTextField();
			jtxtTipoCertidao.setPreferredSize(new Dimension(310, 20));
			// Disabled, so the type can change only through the search button.
			jtxtTipoCertidao.setEnabled(false);
			jtxtTipoCertidao.setText("");
		}
		return jtxtTipoCertidao;
	}

	
	/**
	 * This method initializes jtxtNumeroCertidao	
	 * 	
	 * @return br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField	
	 */
	public JLengthTextField getJtxtNumeroCertidao() {
		if (jtxtNumeroCertidao == null) {
			//só esta regra para 2005
			if (super.is2005()) {
				jtxtNumeroCertidao = new JLengthTextField(16);
				jtxtNumeroCertidao.setPreferredSize(new Dimension(110, 20));
			} else
			if (super.isMaiorIgual2006()) {
				jtxtNumeroCertidao = new JLengthTextField(25);
				jtxtNumeroCertidao.setPreferredSize(new Dimension(160, 20));
			}
			jtxtNumeroCertidao.setEnabled(true);
			jtxtNumeroCertidao.setText("");
		}
		return jtxtNumeroCertidao;
	}

	/**
	 * This method initializes jbtnPesqTipoCertidao	
	 * 	
	 * @return br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection	
	 */
	public JButtonListSelection getJbtnPesqTipoCertidao() {
		if (jbtnPesqTipoCertidao == null) {

			// The button's command "LIST_TIPO_CERTIDAO" is how recieveObjectFromTable and
			// deselectObjectFromTable recognise its results.
			jbtnPesqTipoCertidao = new JButtonListSelection(
					super.getListRequiredActionListener(
							"LIST_TIPO_CERTIDAO",	new int[] { 200, 800 }),
					"Pesquisa Tipo Certidão",
					"LIST_TIPO_CERTIDAO");

			jbtnPesqTipoCertidao = new JButtonListSelection(
					super.getListRequiredActionListener(),
					"Pesquisa Tipo Certidão",
					"LIST_TIPO_CERTIDAO");

		}
		return jbtnPesqTipoCertidao;
	}
	
	/**
	 * This method initializes pnlDataEmissao	
	 * 	
	 * @return br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser	
	 */
	public PnlDateChooser getPnlDataEmissao() {
		if (pnlDataEmissao == null) {
			// Child 0, the text field, is made unfocusable so focus goes to child 1, the button
			// that pocisionaFocusPosErro targets.
			pnlDataEmissao = new PnlDateChooser();
			((JTextField) pnlDataEmissao.getComponent(0)).setFocusable(false);
		}
		return pnlDataEmissao;
	}
	
	/**
	 * This method initializes pnlDataValidade	
	 * 	
	 * @return br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser	
	 */
	public PnlDateChooser getPnlDataValidade() {
		if (pnlDataValidade == null) {
			pnlDataValidade = new PnlDateChooser();
			((JTextField) pnlDataValidade.getComponent(0)).setFocusable(false);
		}
		return pnlDataValidade;
	}

	/**
	 * @param idContrato the idContrato to set
	 */
	public void setIdContrato(long idContrato) {
		this.idContrato = idContrato;
	}
	
	/**
	 * @param dataAssinatura the dataAssinatura to set
	 */
	public void setDataAssinatura(Date dataAssinatura) {
		this.dataAssinatura = dataAssinatura;
	}

	/**
	 * Retorna o número da competência escolhida para que o usuário trabalhe
	 */
	public long obtemCompetencia() {
		// Refreshes the shared competencia on every call, so each built certificate is stamped
		// with the competência available at that moment.
		competencia = super.getCompetenciaLiberada();
		return competencia.getNumeroCompetencia();
	}
	
	/**
	 * Preenche os campos com os dados da certidão do contratado
	 * @param certidaoContratado
	 */
	public void formataCertidaoContratado(CertidaoContratado certidaoContratado) {
		
		// The given certificate must carry a type, since its code and description are read without
		// a null check.
		this.getJtxtNumeroCertidao().setText(certidaoContratado.getNumeroCertidao());
		tipoCertidao = certidaoContratado.getTipoCertidao();
		this.getJtxtTipoCertidao().setText(
				new StringBuffer().append(tipoCertidao.getCodigoTipoCertidao()).append(" - ").append(
						tipoCertidao.getDescricaoTipoCertidao()).toString());
		
		this.getJtxtTipoCertidao().select(0, 0);
		
		// A null date leaves the chooser's current content as it is instead of clearing it.
		if (certidaoContratado.getDataEmissaoCertidao() != null) {
			this.getPnlDataEmissao().setDate(certidaoContratado.getDataEmissaoCertidao());
		}
		if (certidaoContratado.getDataValidadeCertidao() != null) {
			this.getPnlDataValidade().setDate(certidaoContratado.getDataValidadeCertidao());
		}

		// Para incluir o título da competência no Frame
		super.getFrmGeneric().setTitle(Util.formataTituloCompetencia(super.getFrmGeneric().getTitle(), certidaoContratado.getCompetencia()));
	}

	/**
	 * Monta a certidão do contratado a partir dos campos, valida e retorna.
	 * Tratamento de excessão efetuado mo metodo pricipal
	 */
	public CertidaoContratado getCertidaoContratado() throws SfingeValidateException {
		// The Contrato carries only the id and signing date set through the setters.
		Contrato contrato = new Contrato();
		contrato.setId(idContrato);
		contrato.setDataAssinatura(dataAssinatura);
	
		CertidaoContratado certidaoContratado = new CertidaoContratado();
		
		// Edit mode reuses the id of the certificate held by the frame, which must be a
		// FrmCadCertidaoContratado for the cast to work.
		if (isAlteracao) {
			certidaoContratado.setId(((FrmCadCertidaoContratado)super.getFrmGeneric()).getCertidaoContratado().getId());
			
			if (tipoCertidao != null) {
				certidaoContratado.setTipoCertidao(tipoCertidao);
			}
			else { 
				certidaoContratado.setTipoCertidao(certidaoContratado.getTipoCertidao());
			}
		} else {
			// In new mode the type is passed as is, null when nothing was picked.
			certidaoContratado.setTipoCertidao(tipoCertidao);
		}
		
		certidaoContratado.setContrato(contrato);
		// Surrounding blanks are dropped, e.g. " 123 " is stored as "123".
		certidaoContratado.setNumeroCertidao(getJtxtNumeroCertidao().getText().trim());
		// The competência is re-read at build time and narrowed from long to int.
		certidaoContratado.setCompetencia((int) obtemCompetencia());

		// An empty chooser text means no date, and getDate is only read when text is present.
		if (((JTextField) pnlDataEmissao.getComponent(0)).getText().equals("")) {
			certidaoContratado.setDataEmissaoCertidao(null);
		} else {
			certidaoContratado.setDataEmissaoCertidao(this.getPnlDataEmissao().getDate());
		}

		if (((JTextField) pnlDataValidade.getComponent(0)).getText().equals("")) {
			certidaoContratado.setDataValidadeCertidao(null);
		} else {
			certidaoContratado.setDataValidadeCertidao(this.getPnlDataValidade().getDate());
		}
		
		// Runs only after every field is set, so it checks the whole object; on failure
		// SfingeValidateException propagates and nothing is returned.
		certidaoContratado.validate();

		return certidaoContratado;
	}
	
	public void pocisionaFocusPosErro(long codigoErro) {

		// Codes 2901 and 2906 focus the number field; 2902 and 2904 focus the emission date
		// button; 2903 focuses the validity date button; 2508 focuses child 0 of the search
		// button. Any other code moves no focus.
		if ((codigoErro == new Long(2901).longValue()) || (codigoErro == new Long(2906).longValue())) {
			jtxtNumeroCertidao.requestFocus();
		} else if ((codigoErro == new Long(2902).longValue()) || (codigoErro == new Long(2904).longValue())) {
			((JButton) pnlDataEmissao.getComponent(1)).requestFocus();
		}else if (codigoErro == new Long(2903).longValue()) {
			((JButton) pnlDataValidade.getComponent(1)).requestFocus();
		}
		else if (codigoErro == new Long(2508).longValue()) {
			((JButton) getJbtnPesqTipoCertidao().getComponent(0)).requestFocus();
		} 

	}
	
	public void setStatus(String status) {
		// "NOVO" clears everything and unlocks number and type; "ALTERACAO" locks them while
		// editing; any other status string changes nothing.
		if (status.equals("NOVO")) {
			clearFields();
			getJtxtNumeroCertidao().setEnabled(true);
			getJbtnPesqTipoCertidao().setEnabled(true);
			isAlteracao = false;
		}
		else if(status.equals("ALTERACAO")){
			getJtxtNumeroCertidao().setEnabled(false);
			getJbtnPesqTipoCertidao().setEnabled(false);
			isAlteracao = true;
		}
	}
	
	public void cancela() {
		// New mode simply clears the form. Edit mode reloads the frame's certificate, discarding
		// typed changes, and then reapplies the edit locks.
		if(!isAlteracao) {
			setStatus("NOVO");
		}
		else {
			formataCertidaoContratado(((FrmCadCertidaoContratado)super.getFrmGeneric()).getCertidaoContratado());
			setStatus("ALTERACAO");
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.Container#removeAll()
	 */
	public void removeAll() {
		// The panel's own children are removed first, then listeners are stripped from each
		// component and their children are removed.
		super.removeAll();

		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(this.getPnlCertidaoContratado());
		SwingUtils.removeAllListeners(this.getPnlCadastro());
		SwingUtils.removeAllListeners(this.getJtxtNumeroContrato());
		SwingUtils.removeAllListeners(this.getJtxtNumeroCertidao());
		SwingUtils.removeAllListeners(this.getPnlDataEmissao());
		SwingUtils.removeAllListeners(this.getPnlDataValidade());
		SwingUtils.removeAllListeners(this.getJtxtTipoCertidao());
		SwingUtils.removeAllListeners(this.getJbtnPesqTipoCertidao());

		this.getPnlCertidaoContratado().removeAll();
		this.getPnlCadastro().removeAll();

		this.getJtxtNumeroContrato().removeAll();
		this.getJtxtNumeroCertidao().removeAll();
		this.getPnlDataEmissao().removeAll();
		this.getPnlDataValidade().removeAll();
		this.getJtxtTipoCertidao().removeAll();
		this.getJbtnPesqTipoCertidao().removeAll();
	}
	
	public void protegeCampos() {
		// Only the two date choosers are disabled; the number field and search button keep
		// whatever state setStatus gave them.
		getPnlDataEmissao().setEnabled(false);
		getPnlDataValidade().setEnabled(false);
		
	}

}
