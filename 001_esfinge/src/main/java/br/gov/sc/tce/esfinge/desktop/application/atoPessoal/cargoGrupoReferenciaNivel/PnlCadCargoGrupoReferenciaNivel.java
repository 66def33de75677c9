/*
 * A Swing form panel for editing which group, level and reference a cargo is assigned to, together
 * with the legal text behind that change. The text boxes are display-only. Choices arrive from
 * list dialogs through recieveObjectFromTable and deselectObjectFromTable and are kept in the
 * vencimentoCargo and textoJuridico fields. The formata methods load existing records and switch
 * the frame's action buttons on or off. The two bean getters build and validate objects from the
 * held state. postInitialize must run first, because obtemCompetencia fills numCompetencia and
 * dataCompetencia, which the formata and getter methods read.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.cargoGrupoReferenciaNivel;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAtualizacaoCargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtualizacao;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

/**
 * The beans built for saving come from the held objects and id fields, not from the text boxes, so
 * changing a box's text alone never changes what is saved.
 */
public class PnlCadCargoGrupoReferenciaNivel extends PnlInner {

	private JPanel pnlCargoGrupoReferenciaNivel =  null;
	private JPanel pnlCadastro = null;
	private JLengthTextArea jtxtCargo = null;
	private JTextField jtxtGrupoReferenciaNivel = null;
	private JLengthTextField jtxtNumLei = null;

	private JButtonListSelection jbtnPesqGrupoReferenciaNivel = null;
	private JButtonListSelection jbtnPesqNumeroLei = null;

	/**
	 * Set by the caller; the value 2047 makes formataAtualizacaoCargoGrupoReferenciaNivel treat
	 * the screen like an edit, disabling Incluir and focusing the law search.
	 */
	private long idTipoAtualizacao = 0;
	/**
	 * Zero means no existing record; the bean getters only call setId when this is nonzero.
	 */
	private long idCargoGrupo = 0;
	private long idAtualizacaoCargoGrupo = 0;
	/**
	 * Filled by obtemCompetencia; it is compared with a loaded update's competencia to decide
	 * whether any action stays enabled.
	 */
	private int numCompetencia = 0;
	private String dataCompetencia = null;
	/**
	 * Passed to GenericPnlInit and used to pick which search button gets focus after loading.
	 */
	private boolean isAlteracao = false;

	private TextoJuridico textoJuridico = null;
	private VencimentoCargo vencimentoCargo = null;
	private Cargo cargo = null;

	/**
	 * Set when an update is loaded; getAtualizacaoCargoGrupoReferenciaNivel uses a local variable
	 * of the same name, not this field.
	 */
	private TipoAtualizacao tipoAtualizacao = null;

	public PnlCadCargoGrupoReferenciaNivel(FrmGeneric frmGeneric, boolean isAlteracao) {
		super(frmGeneric);
		// Stored before initialize so the flag is already set while the panel is built.
		this.isAlteracao = isAlteracao;
		initialize();
	}

	private void initialize() {
		add(this.getPnlCargoGrupoReferenciaNivel(), null);
	}

	public void postInitialize() {
		obtemCompetencia();
	}

	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit("INCLUIR_CARGO_GRUPO_REFERENCIA_NIVEL","ALTERAR_CARGO_GRUPO_REFERENCIA_NIVEL","EXCLUIR_CARGO_GRUPO_REFERENCIA_NIVEL","CANCELAR_CARGO_GRUPO_REFERENCIA_NIVEL","NOVO_CARGO_GRUPO_REFERENCIA_NIVEL",
					  		     isAlteracao);
	}

	/**
	 * Left empty: every text box is created disabled, and only the search buttons take input.
	 */
	public void enableComponents(boolean enable) {
	}

	public void editableComponents(boolean editable) {
	}

	/**
	 * The cargo text and the cargo field are kept, so the same cargo can get a new selection;
	 * focus goes to the first child of the group search button.
	 */
	public void clearFields() {
		jtxtGrupoReferenciaNivel.setText("");
		jtxtNumLei.setText("");
		getJbtnPesqGrupoReferenciaNivel().getComponent(0).requestFocus();
		textoJuridico = null;
		vencimentoCargo = null;
	}

	/**
	 * The command string matches the one each JButtonListSelection was built with, which routes
	 * the chosen row to the right field.
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
		if(command.equals("LIST_TEXTO_JURIDICO_CARGO")) {
			textoJuridico = (TextoJuridico)listTableObject;
			this.getJtxtNumLei().setText(textoJuridico.getNumeroLegislacao());
		} else if(command.equals("LIST_VENCIMENTO")) {
			vencimentoCargo = (VencimentoCargo)listTableObject;
			// Order is group, level, reference: group 3, level 2, reference "A" shows as "3 / 2 /
			// A".
			this.getJtxtGrupoReferenciaNivel().setText(new StringBuffer(String.valueOf(vencimentoCargo.getCodigoGrupo())).append(" / ").append(vencimentoCargo.getCodigoNivel()).append(" / ").append(vencimentoCargo.getCodigoReferencia()).toString());
			// Puts the caret at the start so the beginning of the text stays visible in the
			// fixed-width box.
			this.getJtxtGrupoReferenciaNivel().select(0,0);
		}
	}

	/**
	 * Clears both the held object and its display, so the getters then send null codes or a null
	 * legal text.
	 */
	public void deselectObjectFromTable(String command) {
		if(command.equals("LIST_TEXTO_JURIDICO_CARGO")) {
			textoJuridico = null;
			this.getJtxtNumLei().setText("");
		} else if(command.equals("LIST_VENCIMENTO")) {
			vencimentoCargo = null;
			this.getJtxtGrupoReferenciaNivel().setText("");
		}
	}

	private JPanel getPnlCargoGrupoReferenciaNivel() {
		if (pnlCargoGrupoReferenciaNivel == null) {
			pnlCargoGrupoReferenciaNivel = new JPanel();
			pnlCargoGrupoReferenciaNivel.setLayout(new GridBagLayout());
			pnlCargoGrupoReferenciaNivel.add(getPnlCadastro());
		}
		return pnlCargoGrupoReferenciaNivel;
	}

	/**
	 * Labels sit in column 0 and fields in column 1 on rows 0 to 2, with search buttons in column
	 * 2. One constraints object is reused, so every value not reset carries over to the next add.
	 */
	private JPanel getPnlCadastro() {
		if (pnlCadastro == null) {
			JLabel jlblCargo = new JLabel(MessagesApplication.getString("PnlCadCargoGrupoReferenciaNivel.1"));
			JLabel jlblGrupoReferenciaCodigo = new JLabel(MessagesApplication.getString("PnlCadCargoGrupoReferenciaNivel.2"));
			JLabel jlblNumLei = new JLabel(MessagesApplication.getString("PnlCadCargoGrupoReferenciaNivel.3"));

			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblCargo, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			// Horizontal scrolling is off so the wrapped text area grows downward, with a vertical
			// bar only when needed.
			JScrollPane JscrlCargo = new JScrollPane(getJtxtCargo(),ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			pnlCadastro.add(JscrlCargo, gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblGrupoReferenciaCodigo, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;
			pnlCadastro.add(getJtxtGrupoReferenciaNivel(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblNumLei, gridBagConstraints);

			// gridy is not set here and keeps the value 2 from the law label above.
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 2;
			pnlCadastro.add(getJtxtNumLei(), gridBagConstraints);

			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = 1;
			// fill is set explicitly so the buttons keep their natural size.
			gridBagConstraints.fill = GridBagConstraints.NONE;
			pnlCadastro.add(getJbtnPesqGrupoReferenciaNivel(), gridBagConstraints);

			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.fill = GridBagConstraints.NONE;
			pnlCadastro.add(getJbtnPesqNumeroLei(), gridBagConstraints);
		}
		return pnlCadastro;
	}

	public JLengthTextArea getJtxtCargo() {
		if(jtxtCargo == null) {
			// Limited to 300 characters, disabled, and wrapped over two rows; it is filled only by
			// formataCargo and setTxtCargo.
			jtxtCargo = new JLengthTextArea(300);
			jtxtCargo.setEnabled(false);
			jtxtCargo.setPreferredSize(new Dimension(310,20));
			jtxtCargo.setRows(2);
			jtxtCargo.setLineWrap(true);
			jtxtCargo.setText("");
		}
		return jtxtCargo;
	}

	public JTextField getJtxtGrupoReferenciaNivel() {
		if(jtxtGrupoReferenciaNivel == null) {
			jtxtGrupoReferenciaNivel = new JTextField();
			jtxtGrupoReferenciaNivel.setEnabled(false);
			jtxtGrupoReferenciaNivel.setPreferredSize(new Dimension(310,20));
			jtxtGrupoReferenciaNivel.setText("");

		}
		return jtxtGrupoReferenciaNivel;
	}

	public JLengthTextField getJtxtNumLei() {
		if(jtxtNumLei == null) {
			jtxtNumLei = new JLengthTextField(255);
			jtxtNumLei.setEnabled(false);
			jtxtNumLei.setPreferredSize(new Dimension(310,20));
			jtxtNumLei.setText("");
		}
		return jtxtNumLei;
	}

	public JButtonListSelection getJbtnPesqGrupoReferenciaNivel() {
		if(jbtnPesqGrupoReferenciaNivel == null) {
			// The no-argument listener opens the vencimento list; the chosen row returns under
			// LIST_VENCIMENTO.
			jbtnPesqGrupoReferenciaNivel = new JButtonListSelection(super.getListRequiredActionListener(),"Pesquisa Grupo Referencia Nivel","LIST_VENCIMENTO");
		}
		return jbtnPesqGrupoReferenciaNivel;
	}

	public JButtonListSelection getJbtnPesqNumeroLei() {
		if(jbtnPesqNumeroLei == null) {
			// Column widths handed to the legal-text list table along with its command.
			int[] width = {300,300,400};
			jbtnPesqNumeroLei = new JButtonListSelection(super.getListRequiredActionListener("LIST_TEXTO_JURIDICO_CARGO",width),"Pesquisa N\u00famero da Legisla\u00e7\u00e3o", "LIST_TEXTO_JURIDICO_CARGO");
		}
		return jbtnPesqNumeroLei;
	}

	/**
	 * Both values come from the same competencia liberada. The end date is formatted as AAAAMMDD
	 * for the TIPO_ATUALIZACAO_COMPETENCIA lookup.
	 */
	public void obtemCompetencia() {
		numCompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		dataCompetencia = Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia());
	}

	public String getDataCompetencia() {
		return dataCompetencia;
	}

	public void setIdTipoAtualizacao(long idTipoAtualizacao) {
		this.idTipoAtualizacao = idTipoAtualizacao;
	}

	public void setIdAtualizacaoCargoGrupo(long idAtualizacaoCargoGrupo) {
		this.idAtualizacaoCargoGrupo = idAtualizacaoCargoGrupo;
	}

	public void setIdCargoGrupo(long idCargoGrupo) {
		this.idCargoGrupo = idCargoGrupo;
	}

	/**
	 * The cargo must not be null, since its name is read unconditionally.
	 */
	public void formataCargo(Cargo cargo) {
		this.cargo = cargo;
		getJtxtCargo().setText(cargo.getNomeCargo());
	}

	/**
	 * With an existing record, the codes are copied into a new VencimentoCargo so the getters
	 * treat them like a list selection. Group search and Nova are then locked. With null, the
	 * selection is cleared and group search is enabled. Both paths end by showing the cargo, which
	 * must not be null.
	 */
	public void formataCargoGrupoReferenciaNivel(CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel, Cargo cargo) {

		if(cargoGrupoReferenciaNivel != null) {
			vencimentoCargo = new VencimentoCargo();
			idCargoGrupo = cargoGrupoReferenciaNivel.getId();
			vencimentoCargo.setCodigoGrupo(cargoGrupoReferenciaNivel.getCodigoGrupo());
			vencimentoCargo.setCodigoReferencia(cargoGrupoReferenciaNivel.getCodigoReferencia());
			vencimentoCargo.setCodigoNivel(cargoGrupoReferenciaNivel.getCodigoNivel());
			this.getJtxtGrupoReferenciaNivel().setText(new StringBuffer(String.valueOf(cargoGrupoReferenciaNivel.getCodigoGrupo())).append(" / ").append(cargoGrupoReferenciaNivel.getCodigoNivel()).append(" / ").append(cargoGrupoReferenciaNivel.getCodigoReferencia()).toString());
			this.getJtxtGrupoReferenciaNivel().select(0,0);
			this.getJbtnPesqGrupoReferenciaNivel().setEnabled(false);
			super.setNovaEnable(false);
		} else {
			vencimentoCargo = null;
			this.getJtxtGrupoReferenciaNivel().setText("");
			this.getJbtnPesqGrupoReferenciaNivel().setEnabled(true);
		}
		formataCargo(cargo);
	}

	/**
	 * Runs in four steps: copy the update's fields, load the assignment, set focus, then check the
	 * competencia. The last step runs last so its disabling wins over earlier enabling.
	 */
	public void formataAtualizacaoCargoGrupoReferenciaNivel(AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel, CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel, Cargo cargo) {
		if(atualizacaoCargoGrupoReferenciaNivel != null) {
			tipoAtualizacao = atualizacaoCargoGrupoReferenciaNivel.getTipoAtualizacao();
			textoJuridico = atualizacaoCargoGrupoReferenciaNivel.getTextoJuridico();
			idAtualizacaoCargoGrupo = atualizacaoCargoGrupoReferenciaNivel.getId();
			// A loaded update is expected to carry a legal text; its number is read without a null
			// check.
			this.getJtxtNumLei().setText(atualizacaoCargoGrupoReferenciaNivel.getTextoJuridico().getNumeroLegislacao());
			if(isAlteracao || idTipoAtualizacao == 2047) {
				super.setIncluirEnable(false);
			}
		} else {
			tipoAtualizacao = null;
			textoJuridico = null;
			this.getJtxtNumLei().setText("");
		}

		formataCargoGrupoReferenciaNivel(cargoGrupoReferenciaNivel, cargo);

		// Edits start at the law search, because group search is locked once an assignment exists;
		// new entries start at group search.
		if(isAlteracao || idTipoAtualizacao == 2047) {
			this.getJbtnPesqNumeroLei().getComponent(0).requestFocus();
		} else {
			this.getJbtnPesqGrupoReferenciaNivel().getComponent(0).requestFocus();
		}

		if(atualizacaoCargoGrupoReferenciaNivel != null) {
			// Records from another competencia are read-only: with numCompetencia 5 and a record
			// from 4, all four actions are disabled.
			if(numCompetencia != atualizacaoCargoGrupoReferenciaNivel.getCompetencia()) {
				super.setIncluirEnable(false);
				super.setAlterarEnable(false);
				super.setRemoverEnable(false);
				super.setCancelarEnable(false);
			} else {
				try {
					// The parameter must be added before executeAction, which reads it for the
					// list query.
					super.addParameter("idAtualizacaoCargoGrupo",idAtualizacaoCargoGrupo);
					RetornoOKAtualizacaoCargoGrupoReferenciaNivel retorno = (RetornoOKAtualizacaoCargoGrupoReferenciaNivel)super.executeAction("LIST_ATUALIZACAO_CARGO_GRUPO_REFERENCIA_NIVEL");
					// An empty result disables every action and shows error 1306. If the action
					// throws, the trace is printed and the buttons keep their state.
					if(retorno.getLstAtualizacaoCargoGrupoReferenciaNivel().size() == 0){
						super.setIncluirEnable(false);
						super.setAlterarEnable(false);
						super.setRemoverEnable(false);
						super.setCancelarEnable(false);
						super.showErrorDialog(1306);
					}
				} catch (SfingeScreenException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The competencia is read again from getCompetenciaLiberada, not from the cached
	 * numCompetencia. validate runs last, so the bean's own rules see the null codes left when
	 * nothing was selected.
	 */
	public CargoGrupoReferenciaNivel getCargoGrupoReferenciaNivel() throws SfingeValidateException {
		CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel = new CargoGrupoReferenciaNivel();

		if(idCargoGrupo != 0)
			cargoGrupoReferenciaNivel.setId(idCargoGrupo);

		if(vencimentoCargo == null) {
			cargoGrupoReferenciaNivel.setCodigoGrupo(null);
			cargoGrupoReferenciaNivel.setCodigoReferencia(null);
			cargoGrupoReferenciaNivel.setCodigoNivel(null);
		} else {
			cargoGrupoReferenciaNivel.setCodigoGrupo(vencimentoCargo.getCodigoGrupo());
			cargoGrupoReferenciaNivel.setCodigoReferencia(vencimentoCargo.getCodigoReferencia());
			cargoGrupoReferenciaNivel.setCodigoNivel(vencimentoCargo.getCodigoNivel());
		}

		cargoGrupoReferenciaNivel.setCargo(cargo);
		cargoGrupoReferenciaNivel.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
		cargoGrupoReferenciaNivel.validate();
		return cargoGrupoReferenciaNivel;
	}

	/**
	 * Order matters: id and competencia first, then the update type looked up for
	 * idTipoAtualizacao at dataCompetencia, then the nested assignment, which can throw its own
	 * validation error, then the legal text and a final validate.
	 */
	public AtualizacaoCargoGrupoReferenciaNivel getAtualizacaoCargoGrupoReferenciaNivel() throws SfingeValidateException {
		TipoAtualizacao tipoAtualizacao = new TipoAtualizacao();
		AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel = new AtualizacaoCargoGrupoReferenciaNivel();

		if(idAtualizacaoCargoGrupo != 0)
			atualizacaoCargoGrupoReferenciaNivel.setId(idAtualizacaoCargoGrupo);

		atualizacaoCargoGrupoReferenciaNivel.setCompetencia(numCompetencia);

		// Holds at most one element, because only the first lookup result is taken.
		List comp = new ArrayList();

		try {
			super.addParameter("idTipoAtualizacao", idTipoAtualizacao);
			super.addParameter("competencia", dataCompetencia);
			ListTableRetornoOK retorno = (ListTableRetornoOK) super.executeAction("TIPO_ATUALIZACAO_COMPETENCIA");
			Iterator it = retorno.getListResults().iterator();
			if (it.hasNext()) {
				comp.add(it.next());
				atualizacaoCargoGrupoReferenciaNivel.setTipoAtualizacao((TipoAtualizacao) comp.get(0));
			}
			// With no match, a detached TipoAtualizacao holding the id is validated, so any
			// SfingeValidateException it raises leaves this method before the nested bean is
			// built.
			if (comp.size() == 0){
				tipoAtualizacao.setTipoAtualizacao(idTipoAtualizacao);
				tipoAtualizacao.validate();
			}
			
		} catch (SfingeScreenException e) {
			// A failed lookup is printed, and building continues without an update type on the
			// bean.
			e.printStackTrace();
		}

		atualizacaoCargoGrupoReferenciaNivel.setCargoGrupoReferenciaNivel(this.getCargoGrupoReferenciaNivel());
		atualizacaoCargoGrupoReferenciaNivel.setTextoJuridico(textoJuridico);
		atualizacaoCargoGrupoReferenciaNivel.validate();
		return atualizacaoCargoGrupoReferenciaNivel;
	}

	/**
	 * Error 2042 focuses the group search and 2043 the law search; any other code leaves focus
	 * unchanged.
	 */
	public void pocisionaFocusPosErro(long codigoErro) {
		if(codigoErro == 2042) {
			this.getJbtnPesqGrupoReferenciaNivel().getComponent(0).requestFocus();
		} else if(codigoErro == 2043) {
			this.getJbtnPesqNumeroLei().getComponent(0).requestFocus();
		}
	}
	
	/**
	 * Unlike formataCargo, this keeps the current text when the cargo has no name, but still
	 * stores the cargo for the getters.
	 */
	public void setTxtCargo(Cargo cargo){
		this.cargo = cargo;
		if(cargo.getNomeCargo() != null){
			this.getJtxtCargo().setText(cargo.getNomeCargo());
			this.getJtxtCargo().select(0, 0);
		}
	}

	/**
	 * Listeners are detached from the panel and every child before the containers are emptied.
	 * Calling the getters here creates any component not yet built, so each one is handled.
	 */
	public void removeAll() {
		super.removeAll();
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(getPnlCargoGrupoReferenciaNivel());
		SwingUtils.removeAllListeners(getPnlCadastro());
		SwingUtils.removeAllListeners(getJtxtCargo());
		SwingUtils.removeAllListeners(getJtxtGrupoReferenciaNivel());
		SwingUtils.removeAllListeners(getJtxtNumLei());
		SwingUtils.removeAllListeners(getJbtnPesqGrupoReferenciaNivel());
		SwingUtils.removeAllListeners(getJbtnPesqNumeroLei());
		
		getPnlCargoGrupoReferenciaNivel().removeAll();
		getPnlCadastro().removeAll();
		getJtxtCargo().removeAll();
		getJtxtGrupoReferenciaNivel().removeAll();
		getJtxtNumLei().removeAll();
		getJbtnPesqGrupoReferenciaNivel().removeAll();
		getJbtnPesqNumeroLei().removeAll();
	}

}
