package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.lang.reflect.Method;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Each detail panel lives in a field that stays null until its getter or initializer runs; only
 * the cct4, cct6 and cct9 groups are assembled here from plain Swing parts, and the rest are
 * dedicated panel classes that lay themselves out through makeLayout.
 */
@SuppressWarnings("serial")
public abstract class PnlCadBaseContasCorrentesPUView extends PnlInner {

	private static final long serialVersionUID = 1L;

	public PnlCadBaseContasCorrentesPUView(FrmGeneric frmGeneric) {
		super(frmGeneric);
	}

	
	private PnlCelulaReceita cct1_pnlCelulaReceita = null;
	private PnlCelulaDestinacao cct2_pnlDestinacaoRecusos;
	/**
	 * Panel most recently recorded by a setVisible method; null until the first such call, and not
	 * cleared when all panels are hidden, so the field methods below keep targeting the last one
	 * recorded.
	 */
	private JPanel painelVisivel; 
	/**
	 * Assigned only through setPainelReceitaDespesaVisivel; until then setTextoCampoRD does
	 * nothing and the clear and enable methods skip this slot.
	 */
	private JPanel painelReceitaDespesaVisivel; 
	private PnlCelulaDespesa cct3_pnlCelulaDespesa;
	private JPanel cct4_pnlFonteRecursoAbertCredito = null;
	private JLabel cct4_label1 = null;
	private JPanel cct4_pnlTpFonteRecursoAbertCredito = null;
	private JTextField cct4_txtTpFonteRecursoAbertCredito = null;
	private JButtonListSelection cct4_btnListTpFonteRecursoAbertCredito = null;
	private PnlCelulaBanco cct5_pnlCntBancaria = null;
	/**
	 * The 2009 and 2013 bank panels are declared as PnlCelulaBanco but built as PnlCelulaBanco2009
	 * and PnlCelulaBanco2013, so those classes must be assignable to it.
	 */
	private PnlCelulaBanco cct5_pnlCntBancaria2009 = null;
	private PnlCelulaBanco cct5_pnlCntBancaria2013 = null;
	/**
	 * Shared foreground for the two read-only lookup text fields set up in componentRule;
	 * protected so subclasses can use the same shade.
	 */
	protected static final Color colorGray = new Color(102, 102, 102);
	private JPanel cct6_pnlCredor = null;
	private JLabel cct6_label1 = null;
	private JTextField cct6_txtCPFCNPJ = null;
	private PnlCelulaEmpenho cct7_pnlEmpenho;
	private PnlCelulaDeducao cct8_pnlDeducaoReceita;
	private JPanel cct9_pnlEspecificacaoUnidadeGestora = null;
	private JLabel cct9_label1;
	private JTextField cct9_txtTpEspecifUnidadeGestora = null;
	private JButtonListSelection cct9_btnListTpEspecifUnidadeGestora = null;
	private JPanel cct9_pnlTpEspecifUnidadeGestora = null;
	private PnlCelulaPrecatorio cct10_pnlPrecatorio = null;
	private PnlDividaFundada cct11_pnlDividaFundada = null;
	private PnlDividaMobiliaria cct12_pnlDividaMobiliaria = null;
	private PnlConsorcio cct13_pnlConsorcio = null;
	private PnlContratoConvenio cct19_pnlContratoConvenio = null;
	private PnlResponsavelDanoPatrimonio cct21_pnlResponsavelDanoPatrimonio = null;
	
	private PnlTipoAcaoProjetoAtividade cct22_pnlTipoAcaoProjetoAtividade = null;
	
	/**
	 * Adds all eighteen panels to mainPanel in a fixed order with one constraints object;
	 * GridBagLayout copies the constraints on each add, so reuse is harmless, but every panel gets
	 * identical constraints and placement depends wholly on what the caller passes (for example,
	 * gridy set to RELATIVE puts each one below the previous). Calling this creates every panel
	 * through its lazy getter, which is what later lets setInvisibleAllContasCorrentes and the
	 * setVisible methods dereference the fields.
	 */
	protected void setPnlContasCorrentes(JPanel mainPanel , GridBagConstraints gridBagConstraints){
        mainPanel.add(this.getPnlCelulaReceita() , gridBagConstraints );
        mainPanel.add(this.getPnlDestinacaoRecusos() , gridBagConstraints );
        mainPanel.add(this.getPnlCelulaDespesa() , gridBagConstraints );
        mainPanel.add(this.getPnlFonteRecursoAbertCredito() , gridBagConstraints );
        mainPanel.add(this.getPnlCntBancaria() , gridBagConstraints );
        mainPanel.add(this.getPnlCntBancaria2009() , gridBagConstraints );
        mainPanel.add(this.getPnlCntBancaria2013() , gridBagConstraints );
        mainPanel.add(this.getPnlCredor() , gridBagConstraints );
        mainPanel.add(this.getPnlEmpenho() , gridBagConstraints );
        mainPanel.add(this.getPnlDeducaoReceitaDestinacaoRecurso() , gridBagConstraints );
        mainPanel.add(this.getPnlEspecificacaoUnidadeGestora() , gridBagConstraints );
        mainPanel.add(this.getPnlPrecatorio(), gridBagConstraints );
        mainPanel.add(this.getPnlDividaFundada(), gridBagConstraints );
        mainPanel.add(this.getPnlDividaMobiliaria(), gridBagConstraints );
        mainPanel.add(this.getPnlContratoConvenio(), gridBagConstraints );
        mainPanel.add(this.getPnlResponsavelDanoPatrimonio(), gridBagConstraints );
        mainPanel.add(this.getPnlTipoAcaoProjetoAtividade(), gridBagConstraints );
        mainPanel.add(this.getPnlConsorcio(), gridBagConstraints );
	}
	
    /**
     * Builds the panel with this view as its owner and calls makeLayout(0) only on the first call,
     * so repeated calls return the same instance and never lay it out twice. The other
     * single-class getters below follow the same pattern.
     */
    private JPanel getPnlPrecatorio() {
		if (this.cct10_pnlPrecatorio == null) {
			this.cct10_pnlPrecatorio = new PnlCelulaPrecatorio(this);
			this.cct10_pnlPrecatorio.makeLayout(0);
		}
		return this.cct10_pnlPrecatorio;
	}
    
    private JPanel getPnlConsorcio() {
		if (this.cct13_pnlConsorcio == null) {
			this.cct13_pnlConsorcio = new PnlConsorcio(this);
			this.cct13_pnlConsorcio.makeLayout(0);
		}
		return this.cct13_pnlConsorcio;
	}
    
    private JPanel getPnlDividaFundada() {
		if (this.cct11_pnlDividaFundada == null) {
			this.cct11_pnlDividaFundada = new PnlDividaFundada(this);
			this.cct11_pnlDividaFundada.makeLayout(0);
		}
		return this.cct11_pnlDividaFundada;
	}
    
    private JPanel getPnlDividaMobiliaria() {
		if (this.cct12_pnlDividaMobiliaria == null) {
			this.cct12_pnlDividaMobiliaria   = new PnlDividaMobiliaria(this);
			this.cct12_pnlDividaMobiliaria.makeLayout(0);
		}
		return this.cct12_pnlDividaMobiliaria;
	}
    
    private JPanel getPnlContratoConvenio() {
		if (this.cct19_pnlContratoConvenio == null) {
			this.cct19_pnlContratoConvenio = new PnlContratoConvenio(this);
			this.cct19_pnlContratoConvenio.makeLayout(0);
		}
		return this.cct19_pnlContratoConvenio;
	}

    private JPanel getPnlResponsavelDanoPatrimonio() {
		if (this.cct21_pnlResponsavelDanoPatrimonio == null) {
			this.cct21_pnlResponsavelDanoPatrimonio = new PnlResponsavelDanoPatrimonio(this);
			this.cct21_pnlResponsavelDanoPatrimonio.makeLayout(0);
		}
		return this.cct21_pnlResponsavelDanoPatrimonio;
	}
    
    private JPanel getPnlTipoAcaoProjetoAtividade() {
		if (this.cct22_pnlTipoAcaoProjetoAtividade == null) {
			this.cct22_pnlTipoAcaoProjetoAtividade = new PnlTipoAcaoProjetoAtividade(this);
			this.cct22_pnlTipoAcaoProjetoAtividade.makeLayout(0);
		}
		return this.cct22_pnlTipoAcaoProjetoAtividade;
	}
    
	private JPanel getPnlCelulaReceita() {
		if (this.cct1_pnlCelulaReceita == null) {
			this.cct1_pnlCelulaReceita = new PnlCelulaReceita(this);
			this.cct1_pnlCelulaReceita.makeLayout(0);
		}
		return this.cct1_pnlCelulaReceita;
	}
	
	private JPanel getPnlDestinacaoRecusos() {
		if (this.cct2_pnlDestinacaoRecusos == null) {
			this.cct2_pnlDestinacaoRecusos = new PnlCelulaDestinacao(this);
			this.cct2_pnlDestinacaoRecusos.makeLayout(0);
		}
		return this.cct2_pnlDestinacaoRecusos;
	}

	private JPanel getPnlCelulaDespesa() {
		if (this.cct3_pnlCelulaDespesa == null) {
			this.cct3_pnlCelulaDespesa = new PnlCelulaDespesa(this);
			this.cct3_pnlCelulaDespesa.makeLayout(0);
		}
		return this.cct3_pnlCelulaDespesa;
	}

	/**
	 * Assembles the cct4 group by hand: the label in column 0, then in column 1 a nested panel
	 * holding the text field and its list button. The label, the nested panel and both children
	 * are only created in initializeLabel and initializeText, so those must have run before this
	 * first call.
	 */
	private JPanel getPnlFonteRecursoAbertCredito() {
		if (this.cct4_pnlFonteRecursoAbertCredito == null) {
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			this.cct4_pnlFonteRecursoAbertCredito = new JPanel();
			this.cct4_pnlFonteRecursoAbertCredito.setLayout(new GridBagLayout());
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.cct4_pnlFonteRecursoAbertCredito.add(this.cct4_label1, gridBagConstraints);
			// The same constraints object is moved to column 1 after the label was added;
			// GridBagLayout already copied the earlier values, so the label stays in column 0.
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			Insets insSec = new Insets(0, 0, 0, 0);
			insSec.left = 0;
			insSec.bottom = 0;
			insSec.right = 5;
			insSec.top = 0;
			// These secondary constraints keep the default RELATIVE grid position, so the text
			// field and button sit side by side in one row, each with a 5-pixel right gap and no
			// other margin.
			GridBagConstraints cSec = new GridBagConstraints();
			cSec.insets = insSec;
			this.cct4_pnlTpFonteRecursoAbertCredito.add(this.cct4_txtTpFonteRecursoAbertCredito, cSec);
			this.cct4_pnlTpFonteRecursoAbertCredito.add(this.cct4_btnListTpFonteRecursoAbertCredito, cSec);
			this.cct4_pnlFonteRecursoAbertCredito.add(this.cct4_pnlTpFonteRecursoAbertCredito, gridBagConstraints);
			this.cct4_pnlFonteRecursoAbertCredito.setBorder(SwingUtils.getDefaultTitledBorder("PnlContaContabilCadastro.border.4"));
		}
		return this.cct4_pnlFonteRecursoAbertCredito;
	}

	private JPanel getPnlCntBancaria() {
		if (this.cct5_pnlCntBancaria == null) {
			this.cct5_pnlCntBancaria = new PnlCelulaBanco(this);
			this.cct5_pnlCntBancaria.makeLayout(0);
		}
		return this.cct5_pnlCntBancaria;
	}

	private JPanel getPnlCntBancaria2009() {
		if (this.cct5_pnlCntBancaria2009 == null) {
			this.cct5_pnlCntBancaria2009 = new PnlCelulaBanco2009(this);
			this.cct5_pnlCntBancaria2009.makeLayout(0);
		}
		return this.cct5_pnlCntBancaria2009;
	}

	/**
	 * Same lazy pattern, constructing the 2013 subclass into its PnlCelulaBanco field.
	 */
	private JPanel getPnlCntBancaria2013() {
		if (this.cct5_pnlCntBancaria2013 == null) {
			this.cct5_pnlCntBancaria2013 = new PnlCelulaBanco2013(this);
			this.cct5_pnlCntBancaria2013.makeLayout(0);
		}
		return this.cct5_pnlCntBancaria2013;
	}

	/**
	 * Builds the cct6 group: label in column 0 and cct6_txtCPFCNPJ placed straight into column 1,
	 * with no nested panel or list button. Both components come from initializeLabel and
	 * initializeText.
	 */
	private JPanel getPnlCredor() {
		if (this.cct6_pnlCredor == null) {
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			this.cct6_pnlCredor = new JPanel();
			this.cct6_pnlCredor.setLayout(new GridBagLayout());
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.cct6_pnlCredor.add(this.cct6_label1, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			this.cct6_pnlCredor.add(this.cct6_txtCPFCNPJ, gridBagConstraints);
			Insets insSec = new Insets(0, 0, 0, 0);
			insSec.left = 0;
			insSec.bottom = 0;
			insSec.right = 5;
			insSec.top = 0;
			GridBagConstraints cSec = new GridBagConstraints();
			cSec.insets = insSec;
			this.cct6_pnlCredor.setBorder(SwingUtils.getDefaultTitledBorder("PnlContaContabilCadastro.border.6"));
		}
		return this.cct6_pnlCredor;
	}
	
	private JPanel getPnlEmpenho() {
		if (this.cct7_pnlEmpenho == null) {
			this.cct7_pnlEmpenho = new PnlCelulaEmpenho(this);
			this.cct7_pnlEmpenho.makeLayout(0);
		}
		return this.cct7_pnlEmpenho;
	}

	private JPanel getPnlDeducaoReceitaDestinacaoRecurso() {
		if (this.cct8_pnlDeducaoReceita == null) {
			this.cct8_pnlDeducaoReceita = new PnlCelulaDeducao(this);
			this.cct8_pnlDeducaoReceita.makeLayout(0);
		}
		return this.cct8_pnlDeducaoReceita;
	}

	/**
	 * Builds the cct9 group in the same shape as the cct4 group: label, then a nested panel with
	 * the lookup text field and its list button. All components except the outer panel are created
	 * in initializeLabel and initializeText.
	 */
	private JPanel getPnlEspecificacaoUnidadeGestora() {
		if (this.cct9_pnlEspecificacaoUnidadeGestora == null) {
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			this.cct9_pnlEspecificacaoUnidadeGestora = new JPanel();
			this.cct9_pnlEspecificacaoUnidadeGestora.setLayout(new GridBagLayout());
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.cct9_pnlEspecificacaoUnidadeGestora.add(this.cct9_label1, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			Insets insSec = new Insets(0, 0, 0, 0);
			insSec.left = 0;
			insSec.bottom = 0;
			insSec.right = 5;
			insSec.top = 0;
			GridBagConstraints cSec = new GridBagConstraints();
			cSec.insets = insSec;
			this.cct9_pnlTpEspecifUnidadeGestora.add(this.cct9_txtTpEspecifUnidadeGestora, cSec);
			this.cct9_pnlTpEspecifUnidadeGestora.add(this.cct9_btnListTpEspecifUnidadeGestora, cSec);
			this.cct9_pnlEspecificacaoUnidadeGestora.add(this.cct9_pnlTpEspecifUnidadeGestora, gridBagConstraints);
			this.cct9_pnlEspecificacaoUnidadeGestora.setBorder(SwingUtils.getDefaultTitledBorder("PnlContaContabilCadastro.border.9"));
		}
		return this.cct9_pnlEspecificacaoUnidadeGestora;
	}

	/**
	 * Makes the two lookup text fields non-editable while setting a white background and gray text
	 * explicitly; it dereferences fields created in initializeText, so it must run after it. The
	 * cct6 text field stays editable.
	 */
	protected void componentRule() {
		this.cct4_txtTpFonteRecursoAbertCredito.setEditable(false);
		this.cct4_txtTpFonteRecursoAbertCredito.setBackground(Color.white);
		this.cct4_txtTpFonteRecursoAbertCredito.setForeground(PnlCadBaseContasCorrentesPUView.colorGray);

		this.cct9_txtTpEspecifUnidadeGestora.setEditable(false);
		this.cct9_txtTpEspecifUnidadeGestora.setBackground(Color.white);
		this.cct9_txtTpEspecifUnidadeGestora.setForeground(PnlCadBaseContasCorrentesPUView.colorGray);
	}

	/**
	 * Creates the text fields, nested panels and list buttons used by the cct4, cct6 and cct9
	 * getters and by componentRule, so it must precede all of them. Each list button receives an
	 * action listener from the superclass keyed by a list name, plus a message key and that same
	 * list name.
	 */
	protected void initializeText() {
		this.cct4_pnlTpFonteRecursoAbertCredito = new JPanel(new GridBagLayout());
		this.cct4_txtTpFonteRecursoAbertCredito = new JLengthTextField(100);
		this.cct4_txtTpFonteRecursoAbertCredito.setPreferredSize(new Dimension(220, 20));
		this.cct4_btnListTpFonteRecursoAbertCredito = new JButtonListSelection(super.getListRequiredActionListener("LIST_RECURSO_CREDITO_ADICIONAL", new int[] { 200, 
		        800 }), "PnlCadBaseContasCorrentesPUView.TipoFonteRecursoAberturaCedito.list.1." + "0", "LIST_RECURSO_CREDITO_ADICIONAL");
		this.cct9_btnListTpEspecifUnidadeGestora = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_ESPECIFICACAO_UG", new int[] { 200, 800 }), "PnlCadBaseContasCorrentesPUView.EspecifUnidadeGestora.list.1." + "0",
				"LIST_TIPO_ESPECIFICACAO_UG");
		this.cct6_txtCPFCNPJ = new JLengthTextField(14);
		this.cct6_txtCPFCNPJ.setPreferredSize(new Dimension(180, 20));
		this.cct9_pnlTpEspecifUnidadeGestora = new JPanel(new GridBagLayout());
		this.cct9_txtTpEspecifUnidadeGestora = new JLengthTextField(170);
		this.cct9_txtTpEspecifUnidadeGestora.setPreferredSize(new Dimension(170, 20));
	}

	/**
	 * Creates the three group labels from message keys; must run before setPnlContasCorrentes,
	 * whose cct4, cct6 and cct9 getters add these labels.
	 */
	protected void initializeLabel() {
		this.cct4_label1 = new JLabel(MessagesApplication.getString("PnlCadBaseContasCorrentesPU.FonteRecursoAbrtCredito.1"));
		this.cct6_label1 = new JLabel(MessagesApplication.getString("PnlCadBaseContasCorrentesPU.Credor.1"));
		this.cct9_label1 = new JLabel(MessagesApplication.getString("PnlCadBaseContasCorrentesPU.Especificacao.1"));
	}
	
	/**
	 * Hides every panel without touching painelVisivel or painelReceitaDespesaVisivel, so only a
	 * following setVisible call changes the target of the field methods. Every field must already
	 * exist, which setPnlContasCorrentes ensures by calling all the lazy getters.
	 */
	public void setInvisibleAllContasCorrentes() {
		this.cct1_pnlCelulaReceita.setVisible(false);
		this.cct2_pnlDestinacaoRecusos.setVisible(false);
		this.cct3_pnlCelulaDespesa.setVisible(false);
		this.cct4_pnlFonteRecursoAbertCredito.setVisible(false);		
		this.cct5_pnlCntBancaria.setVisible(false);
		this.cct5_pnlCntBancaria2009.setVisible(false);
		this.cct5_pnlCntBancaria2013.setVisible(false);
		this.cct6_pnlCredor.setVisible(false);
		this.cct7_pnlEmpenho.setVisible(false);
		this.cct8_pnlDeducaoReceita.setVisible(false);
		this.cct9_pnlEspecificacaoUnidadeGestora.setVisible(false);
		this.cct10_pnlPrecatorio.setVisible(false);
		this.cct11_pnlDividaFundada.setVisible(false);
		this.cct12_pnlDividaMobiliaria.setVisible(false);
		this.cct13_pnlConsorcio.setVisible(false);
		this.cct19_pnlContratoConvenio.setVisible(false);
		this.cct21_pnlResponsavelDanoPatrimonio.setVisible(false);
		this.cct22_pnlTipoAcaoProjetoAtividade.setVisible(false);
	}

	/**
	 * Shows the receita panel and records it as the target of setTextoCampoCC, clearPanelFields
	 * and the other panel methods; most setVisible methods follow this show-then-record pattern.
	 * Nothing here hides a previously shown panel; setInvisibleAllContasCorrentes does that.
	 */
	public void setVisibleCelulaReceita() {
		this.cct1_pnlCelulaReceita.setVisible(true);
		setPainelVisivel(this.cct1_pnlCelulaReceita);
	}
	
	public void setVisiblePrecatorio() {
		this.cct10_pnlPrecatorio.setVisible(true);
		setPainelVisivel(this.cct10_pnlPrecatorio);
	}
	
	public void setVisibleConsorcio() {
		this.cct13_pnlConsorcio.setVisible(true);
		setPainelVisivel(this.cct13_pnlConsorcio);
	}
	
	public void setVisibleDestinacaoRecusos() {
		this.cct2_pnlDestinacaoRecusos.setVisible(true);
		setPainelVisivel(this.cct2_pnlDestinacaoRecusos);
	}
	
	public void setVisibleCelulaDespesa() {
		this.cct3_pnlCelulaDespesa.setVisible(true);
		setPainelVisivel(this.cct3_pnlCelulaDespesa);
	}

	/**
	 * Shows the cct4 group but, unlike most setVisible methods, leaves painelVisivel unchanged, so
	 * field methods keep acting on the panel recorded earlier. setVisibleCredor and
	 * setVisibleEspecificacaoUnidadeGestora behave the same way.
	 */
	public void setVisibleFonteRecursoAbertCredito() {
		this.cct4_pnlFonteRecursoAbertCredito.setVisible(true);
	}

	public void setVisibleSolicitarDadosBanco() {
		this.cct5_pnlCntBancaria.setVisible(true);
		setPainelVisivel(this.cct5_pnlCntBancaria);
	}

	public void setVisibleSolicitarDadosBanco2009() {
		this.cct5_pnlCntBancaria2009.setVisible(true);
		setPainelVisivel(this.cct5_pnlCntBancaria2009);
	}

	public void setVisibleSolicitarDadosBanco2013() {
		this.cct5_pnlCntBancaria2013.setVisible(true);
		setPainelVisivel(this.cct5_pnlCntBancaria2013);
	}

	public void setVisibleCredor() {
		this.cct6_pnlCredor.setVisible(true);
	}

	public void setVisibleCelulaEmpenho() {
		this.cct7_pnlEmpenho.setVisible(true);
		setPainelVisivel(this.cct7_pnlEmpenho);
	}

	public void setVisibleDeducaoReceita() {
		this.cct8_pnlDeducaoReceita.setVisible(true);
		setPainelVisivel(this.cct8_pnlDeducaoReceita);
	}
	
	public void setVisibleEspecificacaoUnidadeGestora() {
		this.cct9_pnlEspecificacaoUnidadeGestora.setVisible(true);
	}
	
	public void setVisibleDividaFundada() {
		this.cct11_pnlDividaFundada.setVisible(true);
		setPainelVisivel(this.cct11_pnlDividaFundada);
	}

	public void setVisibleDividaMobiliaria() {
		this.cct12_pnlDividaMobiliaria.setVisible(true);
		setPainelVisivel(this.cct12_pnlDividaMobiliaria);
	}
	
	/**
	 * After recording the panel, also runs the contract panel's own componentRule, each time it is
	 * shown.
	 */
	public void setVisibleContratoConvenio() {
		this.cct19_pnlContratoConvenio.setVisible(true);
		setPainelVisivel(this.cct19_pnlContratoConvenio);
		this.cct19_pnlContratoConvenio.componentRule();
	}
	
	public void setVisibleTipoAcaoProjetoAtividade() {
		this.cct22_pnlTipoAcaoProjetoAtividade.setVisible(true);
		setPainelVisivel(this.cct22_pnlTipoAcaoProjetoAtividade);
	}
	
	public void setVisibleResponsavelDanoPatrimonio() {
		this.cct21_pnlResponsavelDanoPatrimonio.setVisible(true);
		setPainelVisivel(this.cct21_pnlResponsavelDanoPatrimonio);
	}


	/**
	 * Accessors for the hand-built components; each returns null until the method that creates it
	 * has run: initializeText for the text fields, buttons and nested panel,
	 * getPnlEspecificacaoUnidadeGestora for the outer cct9 panel.
	 */
	public JTextField getCct6_txtCPFCNPJ() {
		return this.cct6_txtCPFCNPJ;
	}

	public JTextField getCct4_txtTpFonteRecursoAbertCredito() {
		return this.cct4_txtTpFonteRecursoAbertCredito;
	}

	public JButtonListSelection getCct4_btnListTpFonteRecursoAbertCredito() {
		return this.cct4_btnListTpFonteRecursoAbertCredito;
	}

	public JPanel getCct9_pnlEspecificacaoUnidadeGestora() {
		return this.cct9_pnlEspecificacaoUnidadeGestora;
	}

	public JPanel getCct9_pnlTpEspecifUnidadeGestora() {
		return this.cct9_pnlTpEspecifUnidadeGestora;
	}

	public JTextField getCct9_txtTpEspecifUnidadeGestora() {
		return this.cct9_txtTpEspecifUnidadeGestora;
	}

	public JButtonListSelection getCct9_btnListTpEspecifUnidadeGestora() {
		return this.cct9_btnListTpEspecifUnidadeGestora;
	}

	/**
	 * Replacing the button after getPnlEspecificacaoUnidadeGestora has run does not swap it in the
	 * layout; the earlier button stays inside cct9_pnlTpEspecifUnidadeGestora.
	 */
	public void setCct9_btnListTpEspecifUnidadeGestora(JButtonListSelection cct9_btnListTpEspecifUnidadeGestora) {
        this.cct9_btnListTpEspecifUnidadeGestora = cct9_btnListTpEspecifUnidadeGestora;
    }

    // Looks up the named no-arg getter on the visible panel and fills the returned text field
    public void setTextoCampoCC(String campo, String valor) {
		// campo must be the exact name of a public method with no parameters, inherited ones
		// included; the null passed to getMethod and invoke counts as an empty parameter list and
		// an empty argument list. Any failure, whether no panel recorded (getClass on null), no
		// such method, a method that throws, or a result that is not a JTextField, is caught and
		// only printed, so the call changes nothing.
		try {
			Class klass = getPainelVisivel().getClass();
			Method meth = klass.getMethod(campo, null);

			Object obj = meth.invoke(getPainelVisivel(), null);

			JTextField campoTexto = (JTextField)obj;
			campoTexto.setText(valor);
			// Collapses the selection and puts the caret at position 0, so a value longer than the
			// field is shown from its first character.
			campoTexto.select(0, 0);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same reflective lookup as setTextoCampoCC, but the named method must return a
	 * JButtonListSelection; a missing method or wrong type is printed and ignored, leaving the
	 * button state unchanged.
	 */
	public void setEnabledBtn(String nomeBotao, boolean enabled){
		try {
			Class klass = getPainelVisivel().getClass();
			Method meth = klass.getMethod(nomeBotao, null);
			Object obj = meth.invoke(getPainelVisivel(), null);
			JButtonListSelection botao = (JButtonListSelection)obj;
			botao.setEnabled(enabled);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reflective text fill against painelReceitaDespesaVisivel instead of painelVisivel; until
	 * that slot has been set through its setter, each call ends in a caught NullPointerException
	 * and changes nothing.
	 */
	public void setTextoCampoRD(String campo, String valor) {
		try {
			Class klass = getPainelReceitaDespesaVisivel().getClass();
			Method meth = klass.getMethod(campo, null);

			Object obj = meth.invoke(getPainelReceitaDespesaVisivel(), null);

			JTextField campoTexto = (JTextField)obj;
			campoTexto.setText(valor);
			campoTexto.select(0, 0);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Blanks only direct children of each recorded panel that are JTextField instances,
	 * JLengthTextField included since it is assignable to JTextField. Nested containers are not
	 * searched: with children [label, text field, sub-panel holding two fields], one field is
	 * cleared and two keep their text. A null slot is skipped.
	 */
	public void clearPanelFields() {
		if(this.getPainelVisivel() != null) {
			Component[] components = this.getPainelVisivel().getComponents();
			for (int i=0; i < components.length; i++) {
				if (components[i] instanceof JTextField) {
					((JTextField)components[i]).setText("");
				}
			}
		}
		
		if(this.getPainelReceitaDespesaVisivel() != null) {
			Component[] components = this.getPainelReceitaDespesaVisivel().getComponents();
			for (int i=0; i < components.length; i++) {
				if (components[i] instanceof JTextField) {
					((JTextField)components[i]).setText("");
				}
			}
		}
	}
	
	/**
	 * On painelVisivel both list buttons and text fields among the direct children are toggled; on
	 * painelReceitaDespesaVisivel only list buttons are, so its text fields keep their enabled
	 * state. Null slots are skipped.
	 */
	public void enableFields (boolean value) {
		if(this.getPainelVisivel() != null) {
			Component[] components = this.getPainelVisivel().getComponents();
			for (int i=0;i < components.length;i++) {
				if (components[i] instanceof JButtonListSelection) {
					((JButtonListSelection)components[i]).setEnabled(value);
				}
				if (components[i] instanceof JTextField) {
					((JTextField)components[i]).setEnabled(value);
				}
			}
		}
		
		if(this.getPainelReceitaDespesaVisivel() != null) {
			Component[] components = this.getPainelReceitaDespesaVisivel().getComponents();
			for (int i=0; i < components.length; i++) {
				if (components[i] instanceof JButtonListSelection) {
					((JButtonListSelection)components[i]).setEnabled(value);
				}
			}
		}
	}
	
	/**
	 * Focuses the first direct JButtonListSelection child, using painelVisivel and falling back to
	 * painelReceitaDespesaVisivel only when the first is null; the fallback is read without a null
	 * check, so at least one slot must be set. With no list button among the children, nothing
	 * receives focus.
	 */
	public void sendFocus () {		
		Component[] components = null;		
		if(this.getPainelVisivel() != null) {
			components = this.getPainelVisivel().getComponents();			
		} else { 
			components = this.getPainelReceitaDespesaVisivel().getComponents();
		}
		for (int i=0;i < components.length;i++) {
			if (components[i] instanceof JButtonListSelection) {
				((JButtonListSelection)components[i]).requestFocus();
				break;
			}
		}
	}
	
	/**
	 * Delegates to the recorded panel, which must implement IPnlContaCorrente or the uncaught cast
	 * fails; returns null when no panel is recorded. The cct4, cct6 and cct9 groups are never
	 * recorded by the setVisible methods, so they are not reached here.
	 */
	public Map getInteiros() {
		if(this.getPainelVisivel() != null) {
			return ((IPnlContaCorrente)this.getPainelVisivel()).getInteiros();
		}
		return null;
	}
	
	/**
	 * Same delegation and null rule as getInteiros, calling getStrings on the recorded panel.
	 */
	public Map getStrings() {
		if(this.getPainelVisivel() != null) {
			return ((IPnlContaCorrente)this.getPainelVisivel()).getStrings();
		}
		return null;
	}

	public JPanel getPainelVisivel() {
		return painelVisivel;
	}

	/**
	 * Public, so callers can retarget the field methods directly; a panel set here must implement
	 * IPnlContaCorrente for getInteiros and getStrings to work.
	 */
	public void setPainelVisivel(JPanel painelVisivel) {
		this.painelVisivel = painelVisivel;
	}

	public JPanel getPainelReceitaDespesaVisivel() {
		return painelReceitaDespesaVisivel;
	}

	public void setPainelReceitaDespesaVisivel(JPanel painelReceitaDespesaVisivel) {
		this.painelReceitaDespesaVisivel = painelReceitaDespesaVisivel;
	}	
}
