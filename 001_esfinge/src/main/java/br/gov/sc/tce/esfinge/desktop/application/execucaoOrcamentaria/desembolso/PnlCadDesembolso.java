/*
 * Swing form panel for entering or editing one Desembolso linked to a PagamentoEmpenho: the user
 * picks a ContaContabil through a list button, which fills three read-only fields, and types the
 * amount. The constructor taking a PagamentoEmpenho starts an empty insert form, while the one
 * taking a Desembolso sets edit mode and copies its account and amount into the fields before the
 * scroll pane is added. The isAlteracao flag drives both the command set reported by
 * getPnlInnerInit and whether getDesembolso keeps the existing identifier. Callers check the
 * account with validateField and then read the result from getDesembolso, which builds a fresh
 * object and validates it.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.desembolso;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Desembolso;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.config.TipoAplicacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class PnlCadDesembolso extends PnlInner {
	/**
	 * Payment attached to every Desembolso built by getDesembolso; in edit mode it starts as the
	 * edited record's own payment.
	 */
	private PagamentoEmpenho pagamentoEmpenho;
	private Desembolso desembolso;
	private JPanel pnlDesembolso;
	private JPanel pnlCadastro;
	private JScrollPane paneContent;
	private JNumberTextField jtxtAnoCriacaoConta;
	private JTextField jtxtCodigoContaContabil;
	private JNumberTextField jtxtValorDesembolso;
	/**
	 * True in edit mode; it is set before carregarDados runs, since that method fills the fields
	 * only when it is true.
	 */
	private boolean isAlteracao;
	private int identificadorDesembolso;

	private JButtonListSelection btnListContaContabil;
	private JPanel pnlContaContabil;
	private JTextField jtxtContaContabil;
	/**
	 * Account currently chosen, kept in step with the account name field by
	 * recieveObjectFromTable, deselectObjectFromTable and clearFields, and read by validateField
	 * and getDesembolso.
	 */
	private ContaContabil contaContabil;

	public PnlCadDesembolso(FrmGeneric frmGeneric, PagamentoEmpenho pagamentoEmpenho) {
		super(frmGeneric);
		this.pagamentoEmpenho = pagamentoEmpenho;
		setAlteracao(false);
		initialize();
	}

	/**
	 * carregarDados runs before initialize, which works because each getter builds its field
	 * lazily and the same instances are later placed in the layout; the stored Desembolso must
	 * carry a non-null account, since carregarDados reads its name, year and code.
	 */
	public PnlCadDesembolso(FrmGeneric frmGeneric, Desembolso desembolso) {
		super(frmGeneric);
		this.desembolso = desembolso;
		this.pagamentoEmpenho = desembolso.getPagamentoEmpenho();
		this.contaContabil = desembolso.getContaContabil();
		setAlteracao(true);
		carregarDados();
		initialize();
	}

	/**
	 * Copies the edited record into the fields, formatting the amount with Util.formataCurrency;
	 * outside edit mode it empties them through clearFields instead, which also drops the chosen
	 * account.
	 */
	public void carregarDados() {
		if (this.isAlteracao) {
			this.getJtxtContaContabil().setText(desembolso.getContaContabil().getNomeconta());
			this.getJtxtAnoCriacaoConta().setText(String.valueOf(desembolso.getContaContabil().getDataanocriacao()));
			this.getJtxtCodigoContaContabil().setText(desembolso.getContaContabil().getCodigoconta());
			this.getJtxtValorDesembolso().setText(Util.formataCurrency(desembolso.getValorDesembolso()));
		}else{
			clearFields();
		}
	}

	private void initialize() {
		this.add(getPaneContent());
	}

	/**
	 * Builds the panel without calling initialize, so no content is added and pagamentoEmpenho
	 * stays null until setPagamentoEmpenho is called.
	 */
	public PnlCadDesembolso(FrmGeneric frmGeneric) {
		super(frmGeneric);
	}

	@Override
	public void postInitialize() {

	}

	@Override
	public GenericPnlInit getPnlInnerInit() {
		// Passes the five command names together with isAlteracao, so what is reported depends on
		// which constructor set the flag.
		return new GenericPnlInit("INCLUIR_DESEMBOLSO", "ALTERAR_DESEMBOLSO", "EXCLUIR_DESEMBOLSO", "CANCELAR_DESEMBOLSO", "NOVO_DESEMBOLSO", isAlteracao);
	}
	public boolean isAlteracao() {
		return isAlteracao;
	}

	private JScrollPane getPaneContent() {
		if (this.paneContent == null)
			this.paneContent = new JScrollPane(this.getPnlDesembolso(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		return this.paneContent;
	}

	private JPanel getPnlDesembolso() {
		if (this.pnlDesembolso == null) {
			this.pnlDesembolso = new JPanel();
			this.pnlDesembolso.setLayout(new GridBagLayout());
			this.pnlDesembolso.add(this.getPnlCadastro());
		}

		return this.pnlDesembolso;
	}


	/**
	 * Builds a two-column grid with labels in column 0 and fields in column 1 over rows 0 to 3,
	 * and with the account name field and its list button side by side in a nested panel on row 0.
	 */
	private JPanel getPnlCadastro() {
		if (this.pnlCadastro == null) {
			JLabel jlblElencoContaPadrao = new JLabel(MessagesApplication.getString("PnlCadDesembolso.4"));
			JLabel jlblAnoCriacaoConta = new JLabel(MessagesApplication.getString("PnlCadDesembolso.1"));
			JLabel jlblCodigoContaContabil = new JLabel(MessagesApplication.getString("PnlCadDesembolso.2"));
			JLabel jlblValorDesembolso = new JLabel(MessagesApplication.getString("PnlCadDesembolso.3"));

			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			GridBagConstraints cSec = new GridBagConstraints();
			this.pnlCadastro = new JPanel();
			this.pnlContaContabil = new JPanel();
			this.pnlCadastro.setLayout(new GridBagLayout());
			this.pnlContaContabil.setLayout(new GridBagLayout());

			// One constraints object is reused for every cell; GridBagLayout copies constraints
			// when a component is added, so changing gridx, gridy and insets afterwards affects
			// only later cells, and the anchor and gridwidth set here carry over to every row
			// below.
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 5, 5, 5);
			this.pnlCadastro.add(jlblElencoContaPadrao, gridBagConstraints);

			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			// cSec keeps its default constraints, so the name field and the button are placed one
			// after the other in the nested panel.
			this.pnlContaContabil.add(this.getJtxtContaContabil(), cSec);
			this.pnlContaContabil.add(this.getBtnListContaContabil(), cSec);
			this.pnlCadastro.add(this.pnlContaContabil, gridBagConstraints);
			
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 5, 5, 5);
			this.pnlCadastro.add(jlblAnoCriacaoConta, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(this.getJtxtAnoCriacaoConta(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.insets = new Insets(0, 5, 5, 5);
			this.pnlCadastro.add(jlblCodigoContaContabil, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(this.getJtxtCodigoContaContabil(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.insets = new Insets(0, 5, 5, 5);
			this.pnlCadastro.add(jlblValorDesembolso, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(this.getJtxtValorDesembolso(), gridBagConstraints);

		}

		return this.pnlCadastro;
	}


	/**
	 * Read-only: the year is filled only from a chosen account and is never typed.
	 */
	public JNumberTextField getJtxtAnoCriacaoConta() {
		if (jtxtAnoCriacaoConta == null) {
			jtxtAnoCriacaoConta = new JNumberTextField(5,4);
			jtxtAnoCriacaoConta.setPreferredSize(new Dimension(150,20));
			jtxtAnoCriacaoConta.setEditable(false);
		jtxtAnoCriacaoConta.setBackground(java.awt.Color.white);
		jtxtAnoCriacaoConta.setForeground(new java.awt.Color(102,102,102));
			jtxtAnoCriacaoConta.setText("");
		}
		return jtxtAnoCriacaoConta;
	}
	public JTextField getJtxtCodigoContaContabil() {
		if (jtxtCodigoContaContabil == null) {
			jtxtCodigoContaContabil = new JTextField();
			jtxtCodigoContaContabil.setPreferredSize(new Dimension(150,20));
			jtxtCodigoContaContabil.setEditable(false);
		jtxtCodigoContaContabil.setBackground(java.awt.Color.white);
		jtxtCodigoContaContabil.setForeground(new java.awt.Color(102,102,102));
			jtxtCodigoContaContabil.setText("");
		}
		return jtxtCodigoContaContabil;
	}
	public JNumberTextField getJtxtValorDesembolso() {
		if (jtxtValorDesembolso == null) {
			// The only field the user edits; getDesembolso reads it through getNumber.
			jtxtValorDesembolso = new JNumberTextField(4);
			jtxtValorDesembolso.setEnabled(true);
			jtxtValorDesembolso.setPreferredSize(new Dimension(150,20));
			jtxtValorDesembolso.setText("");
		}
		return jtxtValorDesembolso;
	}

	public JButtonListSelection getBtnListContaContabil() {
		if (this.btnListContaContabil == null) {
			// Sets a static flag on ContaContabil the first time the button is built, so it stays
			// set for every later use of that class, not only in this panel.
			ContaContabil.isTelaDesembolso = true;
			// The command string must match the one tested in recieveObjectFromTable and
			// deselectObjectFromTable, or the chosen row is never copied into the form.
			this.btnListContaContabil = new JButtonListSelection(this.getListRequiredActionListener("LIST_CONTA_CONTABIL", new int[] { 80, 200, 320, 80, 80}), MessagesApplication.getString("PnlContaContabilCadastro.list.2.0"), "LIST_CONTA_CONTABIL");
		}
		return this.btnListContaContabil;
	}

	protected JTextField getJtxtContaContabil() {
		if (this.jtxtContaContabil == null) {
			this.jtxtContaContabil = new JTextField();
			this.jtxtContaContabil.setPreferredSize(new Dimension(310, 20));
			this.jtxtContaContabil.setEditable(false);
			this.jtxtContaContabil.setBackground(java.awt.Color.white);
			this.jtxtContaContabil.setForeground(new java.awt.Color(102, 102, 102));
		}
		return this.jtxtContaContabil;
	}
	@Override
	public void enableComponents(boolean enable) {

	}

	@Override
	public void editableComponents(boolean editable) {

	}

	@Override
	public void clearFields() {
		this.getJtxtContaContabil().setText("");
		this.getJtxtAnoCriacaoConta().setText("");
		this.getJtxtCodigoContaContabil().setText("");
		this.getJtxtValorDesembolso().setText("");
		// Dropping the account as well keeps validateField and getDesembolso from using an account
		// that the fields no longer show.
		this.contaContabil = null;

	}

	@Override
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
		if (command.equals("LIST_CONTA_CONTABIL")) {
			this.contaContabil = (ContaContabil) listTableObject;
			this.getJtxtAnoCriacaoConta().setText(String.valueOf(contaContabil.getDataanocriacao()));
			this.getJtxtCodigoContaContabil().setText(contaContabil.getCodigoconta());
			this.getJtxtContaContabil().setText(contaContabil.getNomeconta());
			// Moves the caret to the start so that a long account name is shown from its
			// beginning.
			this.getJtxtContaContabil().select(0, 0);
		}

	}

	@Override
	public void deselectObjectFromTable(String command) {
		if (command.equals("LIST_CONTA_CONTABIL")) {
			this.contaContabil = null;
			this.getJtxtAnoCriacaoConta().setText("");
			this.getJtxtCodigoContaContabil().setText("");
			this.getJtxtContaContabil().setText("");
		}


	}

	/**
	 * An empty account name means no account was chosen, so the check passes and true is returned.
	 * Otherwise the application type of the logged unit decides: for 7 or 8 any account is
	 * accepted, and for any other type, such as 3, a non-analytic account raises error 51265. The
	 * method never returns false and signals failure only by the exception.
	 */
	public boolean validateField() throws SfingeValidateException {

		if (!this.getJtxtContaContabil().getText().equals("")) {
			TipoAplicacao tipoAplicacao =new TipoAplicacao(super.getUnidadeGestoraLogado());
			// application types 7 and 8 accept non-analytic accounts
			if(!(tipoAplicacao.getTipoAplicacao()==7||tipoAplicacao.getTipoAplicacao()==8)){
				if (!contaContabil.isIndicativocontaanalitica())
					throw new SfingeValidateException(51265);
			}
		}
		return true;
	}

	public void setDesembolso(Desembolso desembolso) {
		this.desembolso = desembolso;
	}

	public void setAlteracao(boolean isAlteracao) {
		this.isAlteracao = isAlteracao;
	}

	public PagamentoEmpenho getPagamentoEmpenho() {
		return pagamentoEmpenho;
	}

	public void setPagamentoEmpenho(PagamentoEmpenho pagamentoEmpenho) {
		this.pagamentoEmpenho = pagamentoEmpenho;
	}
	
	/**
	 * Builds a new Desembolso on every call rather than editing the stored one, so the caller gets
	 * a fresh object filled from the form.
	 */
	public Desembolso getDesembolso() throws SfingeValidateException {
		Desembolso desembolso = new Desembolso();
		if (this.isAlteracao) {
			desembolso.setIdentificador(this.desembolso.getIdentificador());
			// The payment set here is replaced just below by this panel's pagamentoEmpenho, which
			// the edit constructor took from the same record unless setPagamentoEmpenho has
			// changed it since.
			desembolso.setPagamentoEmpenho(this.desembolso.getPagamentoEmpenho());
		}

		desembolso.setPagamentoEmpenho(this.pagamentoEmpenho);
		desembolso.setContaContabil(this.contaContabil);
		// An empty or unreadable amount falls back to 0.00 instead of stopping, and any rule on
		// the amount is left to validate.
		try {
			desembolso.setValorDesembolso(getJtxtValorDesembolso().getNumber().doubleValue());
		} catch (Exception e) {
			desembolso.setValorDesembolso(0.00);
		}
		// The competence number comes from the unit's released competence, not from the edited
		// record.
		desembolso.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
		// validate may throw SfingeValidateException, which reaches the caller before anything is
		// returned.
		desembolso.validate();
		return desembolso;
	}

	/**
	 * Only error 51263 moves focus, to the account list button; other codes leave focus where it
	 * is.
	 */
	public void pocisionaFocusPosErro(long codigoErro) {
		if (codigoErro == 51263) {
			this.getBtnListContaContabil().requestFocus();
		}	 

	}

	public void pocisionaFocusInicial() {
		// Focus goes to the year field even though that field is read-only.
		this.getJtxtAnoCriacaoConta().requestFocus();
	}




}
