/*
 * Builds and drives a Swing form for one expense record: month/year and sequence number, a yes/no
 * personnel-expense choice, an amount, a creditor block (name, person type, document number) and
 * lookups for expense element, função and subfunção, plus a free-text description. The constructor
 * builds the whole component tree through lazy getters, and postInitialize then loads the released
 * period from the superclass. Lookup dialogs report back through recieveObjectFromTable and
 * deselectObjectFromTable, which keep the picked objects in fields beside their displayed text.
 * formataDespesaLiquidadaNaoEmpenhada copies a stored bean into the form,
 * getDespesaLiquidadaNaoEmpenhada builds and validates a new bean from it, and
 * posicionaFocusPosErro moves focus after a validation error.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.despesaLiquidadaNaoEmpenhada;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DespesaLiquidadaNaoEmpenhada;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.Funcao;
import br.gov.sc.tce.esfinge.common.tabelabasico.SubFuncao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;

import javax.swing.ButtonGroup;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

/**
 * Relies on the PnlInner superclass for the released period, the list action listeners behind the
 * search buttons and the enabling of the window's standard buttons.
 */
public class PnlCadDespesaLiquidadaNaoEmpenhada extends PnlInner {
	private JScrollPane paneContent = null;

	private JPanel pnlDespesaLiquidadaNaoEmpenhada = null;

	private JPanel pnlCadastro = null;
	
	private JPanel pnlCredor = null;
	
	/**
	 * Masked as two month digits, a slash and four year digits;
	 * formataDespesaLiquidadaNaoEmpenhada and protegeCampos make it read-only, and clearFields
	 * makes it editable again.
	 */
	private JFormattedTextField jtxtMesAno = null;
	
	private JTextField jtxtFuncao = null;
	
	private JButtonListSelection jbtnPesqFuncao = null;
	
	private JTextField jtxtSubFuncao = null;
	
	private JButtonListSelection jbtnPesqSubFuncao = null;
	
	private JTextField jtxtElementoDespesa = null;
	
	private JButtonListSelection jbtnPesqElementoDespesa = null;
	
	public JTextArea jtxaNomeCredor = null;
	
	private JScrollPane jscpNomeCredor = null;
	
	public JTextArea jtxaDespesa = null;
	
	private JScrollPane jscpDespesa = null;
	
	private JTextField jtxtTipoPessoa = null;
	
	private JButtonListSelection jbtnPesqTipoPessoa = null;
	
	/**
	 * A single field whose mask is swapped among formatoCPF, formatoCGC and formatoIntenacional
	 * according to the selected person type.
	 */
	private JFormattedTextField jtxtCicCredor = null;
	
	private JNumberTextField jtxtValorDespesa = null;
	
	private ButtonGroup btgIndDespesaPessoal = null;
	
	private JRadioButton jrdbIndDespesaPessoalSim = null;
	
	private JRadioButton jrdbIndDespesaPessoalNao = null;
	
	/**
	 * The three document masks are all created when the document field is first built, and only
	 * one of them is installed on that field at a time.
	 */
	private MaskFormatter formatoCPF;
	
	private MaskFormatter formatoCGC;
	
	private MaskFormatter formatoIntenacional;
	
	private MaskFormatter formatoMesAno;
	
	/**
	 * Read-only whenever a stored record is shown, together with the month/year field.
	 */
	private JNumberTextField jtxtSequencial;
	
	/**
	 * The lookup objects are held apart from the text fields, which only show code and
	 * description; getDespesaLiquidadaNaoEmpenhada copies these objects, not the text, into the
	 * bean it returns.
	 */
	private Funcao funcao = null;
	
	private SubFuncao subFuncao = null;
	
	private ElementoDespesa elementoDespesa = null;
	
	private TipoPessoa tipoPessoa = null;
	
	/**
	 * Number of the released period; it is stamped on every bean that
	 * getDespesaLiquidadaNaoEmpenhada builds and compared with the loaded record's period. It
	 * stays 0 until obtemCompetencia runs.
	 */
	private int numCompetencia = 0;
	
	/**
	 * Handed to GenericPnlInit so the standard window buttons are set up for editing or for
	 * inclusion.
	 */
	private boolean isAlteracao;
	
	/**
	 * Set to true when the document field is created with the CPF mask; the mask-swapping branches
	 * read it to decide whether the CGC mask has to be uninstalled first.
	 */
	private boolean isFisica;
	
	private String dataCompetencia;
	
	/**
	 * Zero means no stored record is loaded, so getDespesaLiquidadaNaoEmpenhada leaves the bean's
	 * id unset.
	 */
	private long idDespesaLiquidadaNaoEmpenhada=0;
	
	/**
	 * Construtor da classe. Instancia a classe.
	 * 
	 * @param frmGeneric o frame pai
	 */
	public PnlCadDespesaLiquidadaNaoEmpenhada(FrmGeneric frmGeneric, boolean isAlteracao) {
		super(frmGeneric);
		
		this.isAlteracao = isAlteracao;
		
		// Building the tree here also creates the radio-button group inside getPnlCadastro, which
		// clearFields uses directly without a getter.
		initialize();
	}
	
	/**
	 * Inicializa a classe.
	 */
	private void initialize() {
		add(getPaneContent());
	}
	
	/**
	 * Todas inicializacao que dependem da construcao dos componentes deve estar neste metodo.
	 */
	public void postInitialize() {
		// Has to run before getDespesaLiquidadaNaoEmpenhada or
		// formataDespesaLiquidadaNaoEmpenhada; otherwise the period number is still 0.
		obtemCompetencia();
	}
	
	/**
	 * Retorna o GenericPnlInit para compor os botoes da janela padrao.
	 * 
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#getPnlInnerInit()
	 */
	public GenericPnlInit getPnlInnerInit() {
		
		// Supplies the five command names of the standard buttons together with the inclusion/edit
		// flag.
		return new GenericPnlInit(
				"INCLUIR_DESPESA_LIQUIDADA_NAO_EMPENHADA", 
				"ALTERAR_DESPESA_LIQUIDADA_NAO_EMPENHADA",
				"EXCLUIR_DESPESA_LIQUIDADA_NAO_EMPENHADA",
				"CANCELAR_DESPESA_LIQUIDADA_NAO_EMPENHADA",
				"NOVO_DESPESA_LIQUIDADA_NAO_EMPENHADA",
				isAlteracao);
	}
	
	/**
	 * Metodo que ativara os botoes do frame.
	 * 
	 * @param enable
	 */
	public void enableComponents(boolean enable) {
		// nao implementado
	}
	
	/**
	 * Metodo que editara os botoes do frame.
	 * 
	 * @param editable
	 */
	public void editableComponents(boolean editable) {
		// nao implementado
	}
	
	/**
	 * Metodo que vai limpar os campos do painel. Este evento eh acionado quando for pressionado o botao novo ou cancelar.
	 */
	public void clearFields() {
		// Reopens the key fields that were locked when a stored record was loaded, so a new one
		// can be typed.
		getJtxtMesAno().setEditable(true);
		getJtxtSequencial().setEditable(true);
		
		getJtxtMesAno().setText("");
		getJtxtFuncao().setText("");
		getJtxtSubFuncao().setText("");
		getJtxtElementoDespesa().setText("");
		getJtxaNomeCredor().setText("");
		getJtxtTipoPessoa().setText("");
		getJtxtCicCredor().setText("");
		getJtxtValorDespesa().setText("");
		getJtxtSequencial().setText("");
		
		// While both radio buttons are in the group one of them stays selected, so they are taken
		// out, both cleared and then added back, which leaves neither selected but restores the
		// mutual exclusion.
		btgIndDespesaPessoal.remove(getJrdbIndDespesaPessoalNao());
		btgIndDespesaPessoal.remove(getJrdbIndDespesaPessoalSim());
		getJrdbIndDespesaPessoalNao().setSelected(false);
		getJrdbIndDespesaPessoalSim().setSelected(false);
		btgIndDespesaPessoal.add(getJrdbIndDespesaPessoalNao());
		btgIndDespesaPessoal.add(getJrdbIndDespesaPessoalSim());
		
		getJtxaDespesa().setText("");
		
		// Dropping the lookup objects and the id makes the next bean built from the form count as
		// a new record.
		funcao = null;
		subFuncao = null;
		elementoDespesa = null;
		tipoPessoa = null;
		idDespesaLiquidadaNaoEmpenhada=0;
		
	}
	
	/**
	 * Metodo sobrecarregado. Se for foi selecionado um item em uma lista, que serah colocado no componente
	 * Este metodo eh acionado quando for pressionado o botao de pesquisa. A tabela de dialogo sera carregada, e, quando um item for
	 * selecionado, este metodo recebe o objeto e o comando, para colocar no seu correspondente componente.
	 * 
	 * @param listTableObject
	 * @param command
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
		// The command strings are the same ones passed to the JButtonListSelection of each search
		// button, so they tell which dialog produced the object.
		if (command.equals("LIST_TIPO_FUNCAO")) {
			funcao = (Funcao)listTableObject;
			// Shows "code - description", so a função with code 10 reads "10 - " followed by its
			// description; select(0, 0) puts the caret at the start so the beginning of a long
			// text stays visible.
			getJtxtFuncao().setText(new StringBuffer(String.valueOf(funcao.getCodigo())).append(" - ").append(funcao.getDescricaoFuncao()).toString());
			getJtxtFuncao().select(0, 0);
		} else if (command.equals("LIST_TIPO_SUB_FUNCAO")) {
			subFuncao = (SubFuncao)listTableObject;
			getJtxtSubFuncao().setText(new StringBuffer(String.valueOf(subFuncao.getCodigo())).append(" - ").append(subFuncao.getDescricaoSubFuncao()).toString());
		} else if (command.equals("LIST_ELEMENTO_DESPESA_UG")) {			
			elementoDespesa = (ElementoDespesa)listTableObject;
			
			getJtxtElementoDespesa().setText(new StringBuffer(String.valueOf(elementoDespesa.getCodigoElementoFormatado())).append(" - ").append(elementoDespesa.getDescricaoElementoDespesa()).toString());
			getJtxtElementoDespesa().select(0, 0);
		} else if (command.equals("LIST_TIPO_PESSOA_EMPENHO")) {
			tipoPessoa = (TipoPessoa)listTableObject;
			getJtxtTipoPessoa().setText(new StringBuffer(String.valueOf(tipoPessoa.getCodigo())).append(" - ").append(tipoPessoa.getDescricaoTipoPessoa()).toString());
			getJtxtTipoPessoa().select(0, 0);
			
			// Person type id 1 gets the CPF mask "###.###.###-##", id 2 the CGC mask
			// "##.###.###/####-##", and any other id the plain 14-digit mask after both others are
			// removed.
			if (tipoPessoa.getId() == 1) {
				if (!isFisica) {
					formatoCGC.uninstall();
				}
				
				formatoCPF.install(getJtxtCicCredor());
			} else if (tipoPessoa.getId() == 2) {
				formatoCPF.uninstall();
				formatoCGC.install(getJtxtCicCredor());
			} else {
				formatoCGC.uninstall();
				formatoCPF.uninstall();
				formatoIntenacional.install(getJtxtCicCredor());
			}
		}
	}
	
	/**
	 * Metodo que sera sobrecarregado. Se foi selecionado um item e a janela de dialogo foi fechada, sem nenhum item selecionado,
	 * este metodo deve limpar o seu respectivo componente.
	 * 
	 * @param command o comando para identificar qual componente deve ser limpo.
	 */
	public void deselectObjectFromTable(String command) {
		// Clears both the stored lookup object and its text, so the bean built afterwards gets
		// null for that lookup.
		if (command.equals("LIST_TIPO_FUNCAO")) {
			funcao = null;
			getJtxtFuncao().setText("");
		} else if (command.equals("LIST_TIPO_SUB_FUNCAO")) {
			subFuncao = null;
			getJtxtSubFuncao().setText("");
		} else if (command.equals("LIST_ELEMENTO_DESPESA_UG")) {
			elementoDespesa = null;
			getJtxtElementoDespesa().setText("");
		} else if (command.equals("LIST_TIPO_PESSOA_EMPENHO")) {
			tipoPessoa = null;
			getJtxtTipoPessoa().setText("");
		}
	}
	
	/**
	 * Retorna o painel.
	 * 
	 * @return
	 */
	private JScrollPane getPaneContent() {
		if (paneContent == null) {
			// The scroll pane is the only child added to this panel; scroll bars appear only when
			// the form is larger than the view.
			paneContent = new JScrollPane(
					getPnlDespesaLiquidadaNaoEmpenhada(),
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		}
		return paneContent;
	}
	
	/**
	 * Retorna o painel.
	 * 
	 * @return
	 */
	private JPanel getPnlDespesaLiquidadaNaoEmpenhada() {
		if (pnlDespesaLiquidadaNaoEmpenhada == null) {
			pnlDespesaLiquidadaNaoEmpenhada = new JPanel();
			pnlDespesaLiquidadaNaoEmpenhada.setLayout(new GridBagLayout());
			pnlDespesaLiquidadaNaoEmpenhada.add(getPnlCadastro());
		}
		
		return pnlDespesaLiquidadaNaoEmpenhada;
	}
	
	private JPanel getPnlCadastro() {
		if (pnlCadastro == null) {
			// Label texts come from the message bundle under this class's keys.
			JLabel jlblMesAno = new JLabel(MessagesApplication.getString("PnlCadDespesaLiquidadaNaoEmpenhada.1")); //$NON-NLS-1$
			JLabel jlblFuncao = new JLabel(MessagesApplication.getString("PnlCadDespesaLiquidadaNaoEmpenhada.2")); //$NON-NLS-1$
			JLabel jlblSubFuncao = new JLabel(MessagesApplication.getString("PnlCadDespesaLiquidadaNaoEmpenhada.3")); //$NON-NLS-1$
			JLabel jlblElementoDespesa = new JLabel(MessagesApplication.getString("PnlCadDespesaLiquidadaNaoEmpenhada.4")); //$NON-NLS-1$
			JLabel jlblDescricaoDespesa = new JLabel(MessagesApplication.getString("PnlCadDespesaLiquidadaNaoEmpenhada.8")); //$NON-NLS-1$
			JLabel jlblValorDespesa = new JLabel(MessagesApplication.getString("PnlCadDespesaLiquidadaNaoEmpenhada.9")); //$NON-NLS-1$
			JLabel jlblIndDespesaPessoal = new JLabel(MessagesApplication.getString("PnlCadDespesaLiquidadaNaoEmpenhada.10")); //$NON-NLS-1$
			
			JLabel jlblSequencial = new JLabel(MessagesApplication.getString("PnlCadDespesaLiquidadaNaoEmpenhada.13")); //$NON-NLS-1$
			
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			
			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblMesAno, gridBagConstraints);
		    
		    // The month/year field, the sequence label and the sequence field all share grid cell
		    // (1, 0) and are told apart only by anchor and insets: the field sits west, the label
		    // centred with a 50-pixel left inset, and the sequence field east.
		    gridBagConstraints.gridx = 1;
		    gridBagConstraints.gridy = 0;
		    pnlCadastro.add(getJtxtMesAno(), gridBagConstraints);
		    
		    gridBagConstraints.gridx = 1;
		    gridBagConstraints.gridy = 0;
		    gridBagConstraints.insets = new Insets(0, 50, 0, 0);
		    gridBagConstraints.anchor = GridBagConstraints.CENTER;
		    pnlCadastro.add(jlblSequencial, gridBagConstraints);
			
			gridBagConstraints.anchor = GridBagConstraints.WEST;
		    gridBagConstraints.insets = new Insets(0, 0, 0, 10);
		    gridBagConstraints.gridx = 1;
		    gridBagConstraints.gridy = 0;
		    gridBagConstraints.anchor = GridBagConstraints.EAST;
		    pnlCadastro.add(getJtxtSequencial(), gridBagConstraints);
		    
		    gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		    
		    // A nested panel keeps the "no" and "yes" buttons side by side in one cell of the
		    // form, with 30 pixels between them.
		    JPanel pnlIndDespesaPessoal = new JPanel();
		    pnlIndDespesaPessoal.setLayout(new GridBagLayout());
		    
		    GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		    gridBagConstraints1.gridx = 0;
		    gridBagConstraints1.gridy = 0;
		    gridBagConstraints1.gridwidth = 1;
		    gridBagConstraints1.anchor = GridBagConstraints.WEST;
		    gridBagConstraints1.insets = new Insets(0, 0, 0, 0);		    
		    pnlIndDespesaPessoal.add(getJrdbIndDespesaPessoalNao(), gridBagConstraints1);
		    
		    gridBagConstraints1.gridx = 1;
		    gridBagConstraints1.gridy = 0;
		    gridBagConstraints1.anchor = GridBagConstraints.EAST;
		    gridBagConstraints1.insets = new Insets(0, 30, 0, 0);
		    pnlIndDespesaPessoal.add(getJrdbIndDespesaPessoalSim(), gridBagConstraints1);
		    
		    // Creates the group now, after both buttons exist.
		    getBtgIndDespesaPessoal();
		    
		    gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			pnlCadastro.add(jlblIndDespesaPessoal, gridBagConstraints);
		    
		    gridBagConstraints.gridx = 1;
		    gridBagConstraints.gridy = 1;
		    pnlCadastro.add(pnlIndDespesaPessoal, gridBagConstraints);		    
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;
			pnlCadastro.add(jlblValorDespesa, gridBagConstraints);
		    
		    gridBagConstraints.gridx = 1;
		    gridBagConstraints.gridy = 2;
		    pnlCadastro.add(getJtxtValorDespesa(), gridBagConstraints);
		    
		    
		    // The creditor subpanel spans five columns; rows 4 to 6 are left empty and take no
		    // height in GridBagLayout, so the element row at 7 follows it directly.
		    gridBagConstraints.gridx = 0;
		    gridBagConstraints.gridy = 3;
		    gridBagConstraints.gridwidth = 5;
		    pnlCadastro.add(getPnlCredor(), gridBagConstraints);
		    
		    gridBagConstraints.gridwidth = 1;
		    
		    gridBagConstraints.gridx = 0;
		    gridBagConstraints.gridy = 7;
		    gridBagConstraints.insets = new Insets(0, 5, 0, 5);
		    pnlCadastro.add(jlblElementoDespesa, gridBagConstraints);
		    
		    gridBagConstraints.gridx = 1;
		    gridBagConstraints.gridy = 7;
		    gridBagConstraints.insets = new Insets(0, 5, 0, 5);
			pnlCadastro.add(getJtxtElementoDespesa(), gridBagConstraints);
			
			// Each search button shares the cell of its read-only text field and is anchored east,
			// so it sits at the right end of that row.
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 7;
			gridBagConstraints.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints.anchor = GridBagConstraints.EAST;
			pnlCadastro.add(getJbtnPesqElementoDespesa(), gridBagConstraints);
			
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridx = 0;
		    gridBagConstraints.gridy = 8;
		    gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		    pnlCadastro.add(jlblFuncao, gridBagConstraints);
		    
		    gridBagConstraints.gridx = 1;
		    gridBagConstraints.gridy = 8;
			pnlCadastro.add(getJtxtFuncao(), gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 8;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			gridBagConstraints.anchor = GridBagConstraints.EAST;
			pnlCadastro.add(getJbtnPesqFuncao(), gridBagConstraints);
			
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 9;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblSubFuncao, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 9;
			pnlCadastro.add(getJtxtSubFuncao(), gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 9;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			gridBagConstraints.anchor = GridBagConstraints.EAST;
			pnlCadastro.add(getJbtnPesqSubFuncao(), gridBagConstraints);		    
			
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 10;
			gridBagConstraints.insets = new Insets(0, 5, 0, 5);
			pnlCadastro.add(jlblDescricaoDespesa, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 10;
			pnlCadastro.add(getJscpDespesa(), gridBagConstraints);
		}
		
		return pnlCadastro;
	}
	
	public JFormattedTextField getJtxtMesAno() {
		if (jtxtMesAno == null) {
			try {
				// "##/####" accepts two digits, a slash and four digits, for example 06/2024.
				formatoMesAno = new MaskFormatter("##/####");
			} catch (ParseException e) {}
			
			jtxtMesAno = new JFormattedTextField();
			formatoMesAno.install(jtxtMesAno);
			jtxtMesAno.setPreferredSize(new Dimension(120, 20));
			jtxtMesAno.setEnabled(true);
			jtxtMesAno.setText("");
			jtxtMesAno.setBackground(Color.WHITE);
			jtxtMesAno.setForeground(Color.GRAY);
		}
		
		return jtxtMesAno;
	}
	
	public JTextField getJtxtFuncao() {
		if (jtxtFuncao == null) {
			// Disabled so the user cannot type; the text is filled only by the lookup dialog or by
			// a loaded record.
			jtxtFuncao = new JTextField();
			jtxtFuncao.setEnabled(false);
			jtxtFuncao.setPreferredSize(new Dimension(310, 20));
			jtxtFuncao.setText("");
		}
		
		return jtxtFuncao;
	}
	
	public JButtonListSelection getJbtnPesqFuncao() {
		if (jbtnPesqFuncao == null) {
			// The command string "LIST_TIPO_FUNCAO" must match the branch in
			// recieveObjectFromTable and deselectObjectFromTable that handles the result.
			jbtnPesqFuncao = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_FUNCAO", new int[] { 200, 800 }), "Pesquisa Fun\u00e7\u00e3o", "LIST_TIPO_FUNCAO"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		
		return jbtnPesqFuncao;
	}
	
	public JTextField getJtxtSubFuncao() {
		if (jtxtSubFuncao == null) {
			jtxtSubFuncao = new JTextField();
			jtxtSubFuncao.setEnabled(false);
			jtxtSubFuncao.setPreferredSize(new Dimension(310, 20));
			jtxtSubFuncao.setText("");
		}
		
		return jtxtSubFuncao;
	}
	
	public JButtonListSelection getJbtnPesqSubFuncao() {
		if (jbtnPesqSubFuncao == null) {
			jbtnPesqSubFuncao = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_SUB_FUNCAO", new int[] { 200, 800 }), "Pesquisa SubFun\u00e7\u00e3o", "LIST_TIPO_SUB_FUNCAO"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		
		return jbtnPesqSubFuncao;
	}
	
	public JTextField getJtxtElementoDespesa() {
		if (jtxtElementoDespesa == null) {
			jtxtElementoDespesa = new JTextField();
			jtxtElementoDespesa.setEnabled(false);
			jtxtElementoDespesa.setPreferredSize(new Dimension(310, 20));
			jtxtElementoDespesa.setText("");
		}
		
		return jtxtElementoDespesa;
	}
	
	public JButtonListSelection getJbtnPesqElementoDespesa() {
		if (jbtnPesqElementoDespesa == null) {
			jbtnPesqElementoDespesa = new JButtonListSelection(super.getListRequiredActionListener("LIST_ELEMENTO_DESPESA_UG", new int[] { 200, 800 }), "Pesquisa Elemento Despesa", "LIST_ELEMENTO_DESPESA_UG"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		
		return jbtnPesqElementoDespesa;
	}
	
	private JTextArea getJtxaNomeCredor() {
		if (jtxaNomeCredor == null){
			jtxaNomeCredor = new JLengthTextArea(100);
			jtxaNomeCredor.setRows(2);
			jtxaNomeCredor.setColumns(46);
			jtxaNomeCredor.setEditable(true);
			jtxaNomeCredor.setLineWrap(true);
			jtxaNomeCredor.setText("");
		}
		
		return jtxaNomeCredor;
	}
	
	private JScrollPane getJscpjNomeCredor() {
		if (jscpNomeCredor == null){
			// Line wrap with no horizontal scroll bar wraps a long name onto new lines, and the
			// vertical bar is always shown.
			jscpNomeCredor = new JScrollPane(getJtxaNomeCredor(), JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		
		return jscpNomeCredor;
	}
	
	private JTextArea getJtxaDespesa(){
		if (jtxaDespesa == null){
			jtxaDespesa = new JLengthTextArea(255);
			jtxaDespesa.setRows(2);
			jtxaDespesa.setColumns(46);
			jtxaDespesa.setEditable(true);
			jtxaDespesa.setLineWrap(true);
			jtxaDespesa.setText("");
		}
		
		return jtxaDespesa;
	}
	
	private JScrollPane getJscpDespesa() {
		if (jscpDespesa == null){
			jscpDespesa = new JScrollPane(getJtxaDespesa(), JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		
		return jscpDespesa;
	}
	
	public JTextField getJtxtTipoPessoa() {
		if (jtxtTipoPessoa == null) {
			jtxtTipoPessoa = new JTextField();
			jtxtTipoPessoa.setEnabled(false);
			jtxtTipoPessoa.setPreferredSize(new Dimension(310, 20));
			jtxtTipoPessoa.setText("");
		}
		
		return jtxtTipoPessoa;
	}
	
	public JButtonListSelection getJbtnPesqTipoPessoa() {
		if (jbtnPesqTipoPessoa == null) {
			jbtnPesqTipoPessoa = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_PESSOA_EMPENHO", new int[] { 200, 800 }), "Pesquisa Tipo Pessoa", "LIST_TIPO_PESSOA_EMPENHO"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		
		return jbtnPesqTipoPessoa;
	}
	
	 public JFormattedTextField getJtxtCicCredor() {
	        if (jtxtCicCredor == null) {
	            try {
	            	// Masks for the three kinds of document number; the CPF mask is installed
	            	// first and isFisica is set to match.
	            	formatoCPF    = new MaskFormatter("###.###.###-##");
	            	formatoCGC    = new MaskFormatter("##.###.###/####-##");
	            	formatoIntenacional = new MaskFormatter("##############");
	            }
	            catch (ParseException e) {
	            }
	
	            jtxtCicCredor = new JFormattedTextField();
	            formatoCPF.install(jtxtCicCredor);
	            jtxtCicCredor.setPreferredSize(new Dimension(200, 20));
	            jtxtCicCredor.setEnabled(true);
	            jtxtCicCredor.setText("");
	            
	            isFisica = true;
	        }
	
	        return jtxtCicCredor;
	    }
	
	public JNumberTextField getJtxtValorDespesa() {
		if (jtxtValorDespesa == null) {
			jtxtValorDespesa = new JNumberTextField(4);
			jtxtValorDespesa.setEnabled(true);
			jtxtValorDespesa.setPreferredSize(new Dimension(180, 20));
			jtxtValorDespesa.setText("");
		}
		
		return jtxtValorDespesa;
	}
	
	public JNumberTextField getJtxtSequencial() {
		if (jtxtSequencial == null) {
			jtxtSequencial = new JNumberTextField(5,4);
			jtxtSequencial.setEnabled(true);
			jtxtSequencial.setPreferredSize(new Dimension(120,20));
			jtxtSequencial.setText("");
			jtxtSequencial.setBackground(Color.WHITE);
			jtxtSequencial.setForeground(Color.GRAY);
		}
		
		return jtxtSequencial;
	}
	
	public JRadioButton getJrdbIndDespesaPessoalNao() {
		if (jrdbIndDespesaPessoalNao == null) {
			jrdbIndDespesaPessoalNao = new JRadioButton(MessagesApplication.getString("PnlCadDespesaLiquidadaNaoEmpenhada.11"));
		}
		
		return jrdbIndDespesaPessoalNao;
	}
	
	public JRadioButton getJrdbIndDespesaPessoalSim() {
		if (jrdbIndDespesaPessoalSim == null) {
			jrdbIndDespesaPessoalSim = new JRadioButton(MessagesApplication.getString("PnlCadDespesaLiquidadaNaoEmpenhada.12"));
		}
		
		return jrdbIndDespesaPessoalSim;
	}
	
	private void getBtgIndDespesaPessoal() {
		if (btgIndDespesaPessoal == null) {
			// Putting both buttons into one group makes choosing one deselect the other.
			btgIndDespesaPessoal = new ButtonGroup();
			btgIndDespesaPessoal.add(getJrdbIndDespesaPessoalNao());
			btgIndDespesaPessoal.add(getJrdbIndDespesaPessoalSim());
		}
	}
	
	public void obtemCompetencia(){
		// Reads the released period from the superclass: its number, and its end date formatted by
		// Util.formataDataAAAAMMDD for getDataCompetencia.
		numCompetencia		= super.getCompetenciaLiberada().getNumeroCompetencia();
		dataCompetencia	= Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia());
	}
	
	public void setIdDespesaLiquidadaNaoEmpenhada(long idDespesaLiquidadaNaoEmpenhada) {
		this.idDespesaLiquidadaNaoEmpenhada=idDespesaLiquidadaNaoEmpenhada;
	}	

	public String getDataCompetencia() {
		return dataCompetencia;
	}

	public void formataDespesaLiquidadaNaoEmpenhada(DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada) {
		// Expects a bean whose função, subfunção, expense element and person type are all non-null
		// and whose year-month has at least six digits, since all of them are read directly below.
		this.idDespesaLiquidadaNaoEmpenhada=despesaLiquidadaNaoEmpenhada.getId();
		this.funcao=despesaLiquidadaNaoEmpenhada.getFuncao();
		this.subFuncao=despesaLiquidadaNaoEmpenhada.getSubFuncao();
		this.elementoDespesa=despesaLiquidadaNaoEmpenhada.getElementoDespesa();
		this.tipoPessoa=despesaLiquidadaNaoEmpenhada.getTipoPessoa();	
		
		String anoMes = String.valueOf(despesaLiquidadaNaoEmpenhada.getDataAnoMes());
		
		getJtxtMesAno().setEditable(false);
		getJtxtSequencial().setEditable(false);
		
		// The stored value is year then month, for example 202406; characters 4 to 6 give "06" and
		// 0 to 4 give "2024", so the text becomes "062024", which the mask shows as 06/2024.
		getJtxtMesAno().setText(new StringBuffer(String.valueOf(anoMes.substring(4,6))).append(anoMes.substring(0,4)).toString());
		getJtxtFuncao().setText(new StringBuffer(String.valueOf(funcao.getCodigoFuncao())).append(" - ").append(funcao.getDescricaoFuncao()).toString());
		getJtxtFuncao().select(0,0);
		getJtxtSubFuncao().setText(new StringBuffer(String.valueOf(subFuncao.getCodigoSubFuncao())).append(" - ").append(subFuncao.getDescricaoSubFuncao()).toString());
		getJtxtSubFuncao().select(0,0);
		getJtxtElementoDespesa().setText(new StringBuffer(String.valueOf(elementoDespesa.getCodigoElementoFormatado())).append(" - ").append(elementoDespesa.getDescricaoElementoDespesa()).toString());
		getJtxtElementoDespesa().select(0,0);
		getJtxaNomeCredor().setText(despesaLiquidadaNaoEmpenhada.getNomeCredor());
		getJtxaNomeCredor().select(0,0);
		getJtxtTipoPessoa().setText(new StringBuffer(String.valueOf(tipoPessoa.getCodigoTipoPessoa())).append(" - ").append(tipoPessoa.getDescricaoTipoPessoa()).toString());
		getJtxtTipoPessoa().select(0,0);
		getJtxtSequencial().setText(String.valueOf(despesaLiquidadaNaoEmpenhada.getSequencial()));
		
		// The same mask choice as in recieveObjectFromTable; the document number is set only after
		// the matching mask is installed, with Util helpers turning it into text for the CPF and
		// CGC masks and String.valueOf for the 14-digit one.
		if (tipoPessoa.getId() == 1) {
			if (!isFisica) {
				formatoCGC.uninstall();
			}
			
			formatoCPF.install(getJtxtCicCredor());
			getJtxtCicCredor().setText(Util.pegaValorNumericoCPF(despesaLiquidadaNaoEmpenhada.getCodigoCicCredor()));
		} else {
			if (isFisica) {
				formatoCPF.uninstall();
			}
			
			if (tipoPessoa.getId() == 2) {
				formatoCGC.install(getJtxtCicCredor());
				getJtxtCicCredor().setText(Util.pegaValorNumericoCGC(despesaLiquidadaNaoEmpenhada.getCodigoCicCredor()));
			} else {
				formatoIntenacional.install(getJtxtCicCredor());
				getJtxtCicCredor().setText(String.valueOf(despesaLiquidadaNaoEmpenhada.getCodigoCicCredor()));
			}
		}
		
		// A null description is shown as an empty area.
		if (despesaLiquidadaNaoEmpenhada.getDescricaoDespesa() != null) {
			getJtxaDespesa().setText(despesaLiquidadaNaoEmpenhada.getDescricaoDespesa());
		} else {
			getJtxaDespesa().setText("");
		}
		
		getJtxaDespesa().select(0,0);
		getJtxtValorDespesa().setText(Util.formataCurrency(despesaLiquidadaNaoEmpenhada.getValorDespesa()));
		
		if (despesaLiquidadaNaoEmpenhada.isIndicativoDespesaPessoal()) {
			getJrdbIndDespesaPessoalSim().setSelected(true);
		} else {
			getJrdbIndDespesaPessoalNao().setSelected(true);
		}
		
		// When Util.isBimestre(6, numCompetencia) is false all five buttons are disabled; when it
		// is true but the record belongs to another period, every button except "new" is disabled,
		// so the user can still start a fresh entry.
		if(!Util.isBimestre(6, numCompetencia)){
			super.setIncluirEnable(false);
			super.setAlterarEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);
			super.setNovaEnable(false);
		}else if(numCompetencia!=despesaLiquidadaNaoEmpenhada.getCompetencia()){
			super.setIncluirEnable(false);
			super.setAlterarEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);
		}
		
	}
	
	public DespesaLiquidadaNaoEmpenhada getDespesaLiquidadaNaoEmpenhada() throws SfingeValidateException{
		// Builds a new bean from the current field values and the stored lookup objects, then lets
		// the bean validate itself, which can throw SfingeValidateException.
		DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada = new DespesaLiquidadaNaoEmpenhada();
		
		if (this.idDespesaLiquidadaNaoEmpenhada!=0){
			despesaLiquidadaNaoEmpenhada.setId(idDespesaLiquidadaNaoEmpenhada);
		}
		
		// The document number comes from the masked field text through Util.pegaInteiro and is
		// stored as a long.
		despesaLiquidadaNaoEmpenhada.setCodigoCicCredor(Long.parseLong(Util.pegaInteiro(getJtxtCicCredor().getText())));
		despesaLiquidadaNaoEmpenhada.setNomeCredor(getJtxaNomeCredor().getText().trim());
		
		if (getJrdbIndDespesaPessoalSim().isSelected()) {
			despesaLiquidadaNaoEmpenhada.setIndicativoDespesaPessoal(true);
		} else {
			despesaLiquidadaNaoEmpenhada.setIndicativoDespesaPessoal(false);
		}
		
		// Reverses the display order: "06/2024" yields characters 3 to 7, "2024", then 0 to 2,
		// "06", giving 202406; if both parts trim to empty, the value stored is 0.
		if ( getJtxtMesAno().getText() != null && !getJtxtMesAno().getText().equals("") ) {
			String mesAno = getJtxtMesAno().getText() ;
			mesAno = new StringBuffer(String.valueOf(mesAno.substring(3,7).trim())).append(mesAno.substring(0,2).trim()).toString();
			
			if (mesAno.equals("")) {
				despesaLiquidadaNaoEmpenhada.setDataAnoMes(0);
			} else {
				despesaLiquidadaNaoEmpenhada.setDataAnoMes(Integer.parseInt(mesAno));
			}
		} else {
			despesaLiquidadaNaoEmpenhada.setDataAnoMes(0);
		}
		
		despesaLiquidadaNaoEmpenhada.setDescricaoDespesa(getJtxaDespesa().getText().trim());
		
		// The "value informed" flag is set from whether the amount field has text, before the
		// number is parsed.
		if ( getJtxtValorDespesa().getText() != null && !getJtxtValorDespesa().getText().equals("")){
			try{
				despesaLiquidadaNaoEmpenhada.setValorDespesaInformada(true);
				despesaLiquidadaNaoEmpenhada.setValorDespesa(getJtxtValorDespesa().getNumber().doubleValue());
			}catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			despesaLiquidadaNaoEmpenhada.setValorDespesaInformada(false);
		}
		
		// An empty sequence field gives sequence 0.
		if ( getJtxtSequencial().getText() != null && !getJtxtSequencial().getText().equals("")) {
			try {
				despesaLiquidadaNaoEmpenhada.setSequencial(getJtxtSequencial().getNumber().intValue());
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			despesaLiquidadaNaoEmpenhada.setSequencial(0);
		}
		
		// The bean always takes the released period loaded by obtemCompetencia, not the period of
		// the record that was loaded into the form.
		despesaLiquidadaNaoEmpenhada.setCompetencia(numCompetencia);
		despesaLiquidadaNaoEmpenhada.setElementoDespesa(elementoDespesa);
		despesaLiquidadaNaoEmpenhada.setFuncao(funcao);
		despesaLiquidadaNaoEmpenhada.setSubFuncao(subFuncao);
		despesaLiquidadaNaoEmpenhada.setTipoPessoa(tipoPessoa);
		
		despesaLiquidadaNaoEmpenhada.validate();
		return despesaLiquidadaNaoEmpenhada;
	}
	
	public void posicionaFocusInicial(){
		getJtxtMesAno().requestFocus();
	}
	
	public void posicionaFocusPosErro(long codigoErro){
		// Maps each error code to the field the inline comments name; any code not listed returns
		// focus to the month/year field.
		if(codigoErro == 5713 || codigoErro == 5701){// data
			getJtxtMesAno().requestFocus();
		}else if(codigoErro == 5702){// funcao
			// The lookup text fields are disabled, so focus goes to the first child component of
			// the matching search button.
			getJbtnPesqFuncao().getComponent(0).requestFocus();
		}else if(codigoErro == 5703){// subfuncao
			getJbtnPesqSubFuncao().getComponent(0).requestFocus();
		}else if(codigoErro == 5704){// elementoDespesa
			getJbtnPesqElementoDespesa().getComponent(0).requestFocus();
		}else if(codigoErro == 5705){// nomeCredor
			getJtxaNomeCredor().requestFocus();
		}else if(codigoErro == 5706){// tipoPessoa
			getJbtnPesqTipoPessoa().getComponent(0).requestFocus();
		}else if(codigoErro == 5714 || codigoErro == 5707){// cnpjCredor
			getJtxtCicCredor().requestFocus();
		}else if(codigoErro == 5708){// valorServico
			getJtxtValorDespesa().requestFocus();
		}else if(codigoErro == 5715){// sequencial
			getJtxtSequencial().requestFocus();
		}else if(codigoErro == 5716){// descricao
			getJtxaDespesa().requestFocus();
		}else{
			getJtxtMesAno().requestFocus();
		}		
	}
	
	public void removeAll(){
				
		// After the superclass clears this panel, every nested component is first stripped of its
		// listeners through SwingUtils and then of its own children, reached through the same
		// getters that built it.
		super.removeAll();
		
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(getPaneContent().getViewport());
		SwingUtils.removeAllListeners(getPaneContent());
		SwingUtils.removeAllListeners(getPnlDespesaLiquidadaNaoEmpenhada());
		SwingUtils.removeAllListeners(getPnlCadastro());
		SwingUtils.removeAllListeners(getJtxtMesAno());
		SwingUtils.removeAllListeners(getJtxtFuncao());
		SwingUtils.removeAllListeners(getJbtnPesqFuncao());
		SwingUtils.removeAllListeners(getJtxtSubFuncao());
		SwingUtils.removeAllListeners(getJbtnPesqSubFuncao());
		SwingUtils.removeAllListeners(getJtxtElementoDespesa());
		SwingUtils.removeAllListeners(getJbtnPesqElementoDespesa());
		SwingUtils.removeAllListeners(getJtxaNomeCredor());
		SwingUtils.removeAllListeners(getJtxtTipoPessoa());
		SwingUtils.removeAllListeners(getJbtnPesqTipoPessoa());
		SwingUtils.removeAllListeners(getJtxtCicCredor());
		SwingUtils.removeAllListeners(getJtxaDespesa());
		SwingUtils.removeAllListeners(getJtxtValorDespesa());
		SwingUtils.removeAllListeners(getJrdbIndDespesaPessoalNao());
		SwingUtils.removeAllListeners(getJrdbIndDespesaPessoalSim());
		SwingUtils.removeAllListeners(getJtxtSequencial());

		getPaneContent().getViewport().removeAll();
		getPaneContent().removeAll();
		getPnlDespesaLiquidadaNaoEmpenhada().removeAll();
		getPnlCadastro().removeAll();
		getJtxtMesAno().removeAll();
		getJtxtFuncao().removeAll();
		getJbtnPesqFuncao().removeAll();
		getJtxtSubFuncao().removeAll();
		getJbtnPesqSubFuncao().removeAll();
		getJtxtElementoDespesa().removeAll();
		getJbtnPesqElementoDespesa().removeAll();
		getJtxaNomeCredor().removeAll();
		getJtxtTipoPessoa().removeAll();
		getJbtnPesqTipoPessoa().removeAll();
		getJtxtCicCredor().removeAll();
		getJtxaDespesa().removeAll();
		getJtxtValorDespesa().removeAll();
		getJrdbIndDespesaPessoalNao().removeAll();
		getJrdbIndDespesaPessoalSim().removeAll();
		getJtxtSequencial().removeAll();
		
	}
	
	private JPanel getPnlCredor() {
		if(pnlCredor == null){
			// Row counter for the creditor subpanel, incremented once per row (name, person type,
			// document).
			int linha = 0;
			
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
				
			JLabel jlblNomeCredor = new JLabel(MessagesApplication.getString("PnlCadDespesaLiquidadaNaoEmpenhada.5"));
			JLabel jlblTipoPessoa = new JLabel(MessagesApplication.getString("PnlCadDespesaLiquidadaNaoEmpenhada.6"));
			JLabel jlblCicCredor = new JLabel(MessagesApplication.getString("PnlCadDespesaLiquidadaNaoEmpenhada.7"));				
				
			pnlCredor = new JPanel();
			pnlCredor.setLayout(new GridBagLayout());
			pnlCredor.setBorder(SwingUtils.getDefaultTitledBorder(""));
			
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			
			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 0, 14);
			pnlCredor.add(jlblNomeCredor, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5,0,0,5);
			pnlCredor.add(getJscpjNomeCredor(), gridBagConstraints);
			
			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.insets = new Insets(0, 5, 0, 5);
			pnlCredor.add(jlblTipoPessoa, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(0,0,0,0);
			pnlCredor.add(getJtxtTipoPessoa(), gridBagConstraints);
			
			// The person-type search button shares the person-type cell and is anchored east, like
			// the lookup buttons in the main form.
			gridBagConstraints.anchor = GridBagConstraints.EAST;
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(0,5,0,0);
			pnlCredor.add(getJbtnPesqTipoPessoa(), gridBagConstraints);
			
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.insets = new Insets(0, 5, 5, 5);
			pnlCredor.add(jlblCicCredor, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.insets = new Insets(0,0,5,0);
			pnlCredor.add(getJtxtCicCredor(), gridBagConstraints);
		}
		
		return pnlCredor;
	}

	/**
	 * Locks the same two key fields that formataDespesaLiquidadaNaoEmpenhada locks; clearFields
	 * unlocks them again.
	 */
	public void protegeCampos() {
		getJtxtMesAno().setEditable(false);
		getJtxtSequencial().setEditable(false);
	}
		
}
