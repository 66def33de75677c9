/*
 * Swing form panel, built on PnlInner, for entering a new Precatorio record or editing one that
 * was passed in. The constructor picks insert or edit mode from whether a record was given, then
 * builds a scroll pane, an outer panel and a GridBagLayout form whose components are created
 * lazily by their getters. postInitialize must run after that: it reads the released competence
 * and then either fills the fields from the record or clears them. Five classification lookups are
 * picked with list buttons, and the choices arrive in recieveObjectFromTable and
 * deselectObjectFromTable, keyed by the same command strings the buttons are built with.
 * getPrecatorio turns the form state into a new, validated Precatorio, and pocisionaFocusPosErro
 * moves focus to a field for a given error code.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.precatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Precatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.CategoriaEconomicaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoNaturezaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAplicacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAcao;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Form panel hosted by the framework's PnlInner. Its widgets are built once through null-checked
 * getters, so every getter can be called again safely and returns the same instance.
 */
public class PnlCadPrecatorio
	extends
		PnlInner
{

	/**
	 * Outermost component of the panel. initialize adds it, and it scrolls pnlPrecatorio in both
	 * directions when needed.
	 */
	private JScrollPane paneContent = null; 
	/**
	 * GridBagLayout wrapper around pnlCadastro. With default constraints it centres the form
	 * inside the scroll viewport.
	 */
	private JPanel pnlPrecatorio = null;
	private JPanel pnlCadastro = null;
	/**
	 * Record number field, limited by JLengthTextField(16). It is disabled in edit mode and
	 * enabled again by clearFields.
	 */
	private JLengthTextField jtxtNumeroPrecatorio = null;
	/**
	 * The monetary fields are JNumberTextField instances. getPrecatorio reads them through
	 * getNumber, and mostraDados writes them through Util.formataCurrency.
	 */
	private JNumberTextField jtxtValorPrecatorio = null;
	private JNumberTextField jtxtValorOrcado = null;
	/**
	 * Its constructor arguments depend on isMaiorIgual2008 when it is created.
	 */
	private JNumberTextField jtxtUnidadeOrcamentaria = null;
	private JNumberTextField jtxtProjetoAtividade = null;
	/**
	 * Each lookup comes as a pair: a search button that opens a framework list, and a disabled
	 * text field that shows the chosen "code - description".
	 */
	private JButtonListSelection jbtnPesqTipoAcao = null;
	private JTextField jtxtTipoAcao = null;
	private JButtonListSelection jbtnPesqCategoriaEconomicaDespesa = null;
	private JTextField jtxtCategoriaEconomicaDespesa = null;
	private JButtonListSelection jbtnPesqModalidadeAplicacao = null;
	private JTextField jtxtModalidadeAplicacao = null;
	private JButtonListSelection jbtnPesqGrupoNaturezaDespesa = null;
	private JTextField jtxtGrupoNaturezaDespesa = null;
	private JButtonListSelection jbtnPesqElementoDespesa = null;
	private JTextField jtxtElementoDespesa = null;
	

	/**
	 * Number of the released competence. obtemCompetencia fills it, getPrecatorio writes it into
	 * the record, and dentroCompetencia compares it with the record.
	 */
	private long numCompetencia = 0;
	/**
	 * Nonzero only after mostraDados has copied the edited record's id. It marks the built record
	 * as an existing one in getPrecatorio and getExcluiPrecatorio.
	 */
	private long idPrecatorio = 0;
	/**
	 * Each lookup id is 0 when nothing is selected. getPrecatorio attaches the matching cached
	 * object only when its id is nonzero.
	 */
	private long idTipoAcao = 0;
	private long idCategoriaEconomicaDespesa = 0;
	private long idModalidadeAplicacao = 0;
	private long idGrupoNaturezaDespesa = 0;
	private long idElementoDespesa = 0;

	/**
	 * true when editing an existing record and false when inserting one. It drives carregaDados,
	 * the initial focus, dentroCompetencia and getPnlInnerInit.
	 */
	private boolean isAlteracao;
	/**
	 * Last day of the released competence, formatted by Util.formataDataAAAAMMDD. obtemCompetencia
	 * sets it and getDataCompetencia exposes it.
	 */
	private String dataCompetencia = null;
	
	/**
	 * Record received by the constructor or by setPrecatorio. mostraDados, dentroCompetencia and
	 * getExcluiPrecatorio read it.
	 */
	private Precatorio precatorio = null;
	/**
	 * Lookup objects last chosen or loaded. getPrecatorio places them into the built record after
	 * setting their ids.
	 */
	private TipoAcao tipoAcao = null;
	private CategoriaEconomicaDespesa categoriaEconomicaDespesa = null;
	private ModalidadeAplicacao modalidadeAplicacao = null;
	private GrupoNaturezaDespesa grupoNaturezaDespesa = null;
	private ElementoDespesa elementoDespesa = null;
	
	
	/**
	 * Cria uma instancia de PnlCadPrecatorio.
	 * @param frmGeneric
	 * @param precatorio
	 */
	public PnlCadPrecatorio(FrmGeneric frmGeneric, Precatorio precatorio)
	{
		// Registers the hosting frame with PnlInner before any component is built.
		super(frmGeneric);
		// The field is set before the null test, so in insert mode it stays null. The new
		// Precatorio below is assigned only to the parameter.
		this.precatorio = precatorio;
		if(precatorio==null)
		{ 
			setAlteracao(false);
			precatorio = new Precatorio();
		}
		else
			setAlteracao(true);
		// Builds the whole component tree. The number fields call isMaiorIgual2008 at this point,
		// so it must already work here.
		initialize();
	}

	/**
	 * @return the isAlteracao
	 */
	public boolean isAlteracao()
	{
		return isAlteracao;
	}

	/**
	 * @param isAlteracao the isAlteracao to set
	 */
	public void setAlteracao(boolean isAlteracao)
	{
		this.isAlteracao = isAlteracao;
	}

	/**
	 * Adds the scroll pane. Its getter chain creates every panel, field and button in one pass.
	 */
	private void initialize()
	{
		add( getPaneContent() );
	}

	/**
	 * Runs after construction. The competence must be read before carregaDados so that later calls
	 * to getPrecatorio and dentroCompetencia see the right number.
	 */
	public void postInitialize()
	{
		obtemCompetencia();
		carregaDados();
	}
	
	/**
	 * Fills the form from the record in edit mode, or blanks it in insert mode, and then sets the
	 * initial focus.
	 */
	public void carregaDados()
	{
		if ( isAlteracao() )
			mostraDados();
		else
			clearFields();
		
		pocisionaFocusInicial();
	}
	
	/**
	 * Copies the record into the widgets. Each lookup that is present gets its cached object, its
	 * id and a "code - description" label. For a lookup that is absent, only the id is reset to 0,
	 * which is enough because getPrecatorio ignores the cached object while the id is 0.
	 */
	public void mostraDados()
	{
		jtxtNumeroPrecatorio.setText( precatorio.getNumeroPrecatorio() );
		jtxtValorPrecatorio.setText(Util.formataCurrency(precatorio.getValorPrecatorio()));
		jtxtValorOrcado.setText(Util.formataCurrency(precatorio.getValorOrcado()));
		// The codes are ints, so a code of 0 in the record shows as "0" rather than as an empty
		// field.
		jtxtUnidadeOrcamentaria.setText(Integer.toString(precatorio.getCodigoUnidadeOrcamentaria()));
		jtxtProjetoAtividade.setText(Integer.toString(precatorio.getNumeroProjetoAtividade()));
		if(precatorio.getTipoAcao() != null)
		{
			idTipoAcao = precatorio.getTipoAcao().getId();
			tipoAcao = precatorio.getTipoAcao();
			jtxtTipoAcao.setText( (new StringBuffer().append( precatorio.getTipoAcao().getCodigo() ).append(" - ").append( precatorio.getTipoAcao().getDescricaoTipoAcao() )).toString());
			// select(0,0) moves the caret to the start so the beginning of a long label stays
			// visible in the narrow field.
			jtxtTipoAcao.select(0,0);
		}else
		{
			idTipoAcao = 0;
			jtxtTipoAcao.setText("");
		}
		if(precatorio.getCategoriaEconomicaDespesa() != null)
		{
			idCategoriaEconomicaDespesa = precatorio.getCategoriaEconomicaDespesa().getId();
			categoriaEconomicaDespesa = precatorio.getCategoriaEconomicaDespesa();
			jtxtCategoriaEconomicaDespesa.setText( (new StringBuffer().append( precatorio.getCategoriaEconomicaDespesa().getCodigoCategoriaEconomica() ).append(" - ").append( precatorio.getCategoriaEconomicaDespesa().getDescricaoCategoriaEconomica() )).toString());
			jtxtCategoriaEconomicaDespesa.select(0,0);
		}else
		{
			idCategoriaEconomicaDespesa = 0;
			jtxtCategoriaEconomicaDespesa.setText("");
		}
		if(precatorio.getModalidadeAplicacao() != null)
		{
			idModalidadeAplicacao = precatorio.getModalidadeAplicacao().getId();
			modalidadeAplicacao = precatorio.getModalidadeAplicacao();
			jtxtModalidadeAplicacao.setText( (new StringBuffer().append( precatorio.getModalidadeAplicacao().getCodigoModalidadeAplicacao() ).append(" - ").append( precatorio.getModalidadeAplicacao().getDescricaoModalidadeAplicacao()  )).toString());
			jtxtModalidadeAplicacao.select(0,0);
		}else
		{
			idModalidadeAplicacao = 0;
			jtxtModalidadeAplicacao.setText("");
		}	
		if(precatorio.getGrupoNaturezaDespesa() != null)
		{
			idGrupoNaturezaDespesa = precatorio.getGrupoNaturezaDespesa().getId();
			grupoNaturezaDespesa = precatorio.getGrupoNaturezaDespesa();
			jtxtGrupoNaturezaDespesa.setText( (new StringBuffer().append( precatorio.getGrupoNaturezaDespesa().getCodigoGrupoNatureza() ).append(" - ").append( precatorio.getGrupoNaturezaDespesa().getDescricaoGrupoNatureza() )).toString());
			jtxtGrupoNaturezaDespesa.select(0,0);
		}else
		{
			idGrupoNaturezaDespesa = 0;
			jtxtGrupoNaturezaDespesa.setText("");
		}
		if(precatorio.getElementoDespesa() != null)
		{
			idElementoDespesa = precatorio.getElementoDespesa().getId();
			elementoDespesa = precatorio.getElementoDespesa();
			jtxtElementoDespesa.setText( (new StringBuffer().append( precatorio.getElementoDespesa().getCodigoElementoFormatado() ).append(" - ").append( precatorio.getElementoDespesa().getDescricaoElementoDespesa()  )).toString());
			jtxtElementoDespesa.select(0,0);
		}else
		{
			idElementoDespesa = 0;
			jtxtElementoDespesa.setText("");
		}
		
		// Keeping the id makes getPrecatorio return an update of this record instead of a new one.
		idPrecatorio = precatorio.getId();
		// In edit mode the record number cannot be changed.
		jtxtNumeroPrecatorio.setEnabled(false);
	}
	
	/**
	 * Bundles the five action names of this screen with the current edit flag for the framework.
	 */
	public GenericPnlInit getPnlInnerInit()
	{
		return new GenericPnlInit(	"INCLUIR_PRECATORIO",
									"ALTERAR_PRECATORIO",
									"EXCLUIR_PRECATORIO",
									"CANCELAR_PRECATORIO",
									"NOVO_PRECATORIO",
									isAlteracao()
						);
	}
	
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#enableComponents(boolean)
	 */
	public void enableComponents(boolean enable)
	{
	}
	
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#editableComponents(boolean)
	 */
	public void editableComponents(boolean editable)
	{
	}
	
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#clearFields()
	 */
	public void clearFields()
	{
		// Blanks every text field and resets the record id and all lookup ids to 0, so
		// getPrecatorio afterwards builds a new record with no lookups. The cached lookup objects
		// are left as they are.
		jtxtNumeroPrecatorio.setText("");
		jtxtValorPrecatorio.setText("");
		jtxtValorOrcado.setText("");
		jtxtUnidadeOrcamentaria.setText("");
		jtxtProjetoAtividade.setText("");			
		jtxtTipoAcao.setText("");
		jtxtCategoriaEconomicaDespesa.setText("");
		jtxtModalidadeAplicacao.setText("");
		jtxtGrupoNaturezaDespesa.setText("");
		jtxtElementoDespesa.setText("");
		idPrecatorio = 0;
		idCategoriaEconomicaDespesa = 0;
		idElementoDespesa = 0;
		idGrupoNaturezaDespesa = 0;
		idModalidadeAplicacao = 0;
		idTipoAcao = 0;
		
		// Undoes the disable applied by mostraDados, so the number can be typed for a new record.
		jtxtNumeroPrecatorio.setEnabled(true);
	}
	
	public JLengthTextField getJtxtNumeroPrecatorio()
	{
		if ( jtxtNumeroPrecatorio == null )
		{
			// The argument 16 goes to JLengthTextField as its length setting.
			jtxtNumeroPrecatorio = new JLengthTextField(16);
			jtxtNumeroPrecatorio.setEnabled(true);
			jtxtNumeroPrecatorio.setPreferredSize( new Dimension(150,20) );
			jtxtNumeroPrecatorio.setText("");
		}
		return jtxtNumeroPrecatorio;
	}
	
	public JNumberTextField getJtxtValorPrecatorio()
	{
		if ( jtxtValorPrecatorio == null )
		{
			// Both monetary fields use the same JNumberTextField(4) configuration.
			jtxtValorPrecatorio = new JNumberTextField(4);
			jtxtValorPrecatorio.setEnabled(true);
			jtxtValorPrecatorio.setPreferredSize( new Dimension(150,20) );
			jtxtValorPrecatorio.setText("");
		}
		return jtxtValorPrecatorio;
	}
	
	public JNumberTextField getJtxtValorOrcado()
	{
		if ( jtxtValorOrcado == null )
		{
			jtxtValorOrcado = new JNumberTextField(4);
			jtxtValorOrcado.setEnabled(true);
			jtxtValorOrcado.setPreferredSize( new Dimension(150,20) );
			jtxtValorOrcado.setText("");
		}
		return jtxtValorOrcado;
	}
	
	public JNumberTextField getJtxtUnidadeOrcamentaria()
	{
		if ( jtxtUnidadeOrcamentaria == null )
		{
			// The second constructor argument depends on isMaiorIgual2008: 5 when it returns true,
			// otherwise 4.
			if(isMaiorIgual2008())
				jtxtUnidadeOrcamentaria = new JNumberTextField(6,5);
			else
				jtxtUnidadeOrcamentaria = new JNumberTextField(6,4);
			jtxtUnidadeOrcamentaria.setEnabled(true);
			jtxtUnidadeOrcamentaria.setPreferredSize( new Dimension(150,20) );
			jtxtUnidadeOrcamentaria.setText("");
		}
		return jtxtUnidadeOrcamentaria;
	}
	
	public JNumberTextField getJtxtProjetoAtividade()
	{
		if ( jtxtProjetoAtividade == null )
		{
			// Same pattern as the unit field: the second argument is 6 when isMaiorIgual2008 is
			// true, otherwise 4.
			if(isMaiorIgual2008())
				jtxtProjetoAtividade = new JNumberTextField(5,6);
			else
				jtxtProjetoAtividade = new JNumberTextField(5,4);
			jtxtProjetoAtividade.setEnabled(true);
			jtxtProjetoAtividade.setPreferredSize( new Dimension(150,20) );
			jtxtProjetoAtividade.setText("");
		}
		return jtxtProjetoAtividade;
	}
	
	public JButtonListSelection getJbtnPesqTipoAcao()
	{
		if ( jbtnPesqTipoAcao == null )
		{
			// The list action listener comes from PnlInner and gets the command and the widths
			// {200,800}. The same command string reappears in recieveObjectFromTable and
			// deselectObjectFromTable.
			jbtnPesqTipoAcao = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_ACAO", new int[]{200,800}),"Pesquisa Tipo Ação", "LIST_TIPO_ACAO" );
		}
		return jbtnPesqTipoAcao;
	}
	public JTextField getJtxtTipoAcao()
	{
		if ( jtxtTipoAcao == null )
		{
			// Display-only field: it is disabled, so the value can change only through the search
			// button.
			jtxtTipoAcao = new JTextField();
			jtxtTipoAcao.setEnabled(false);
			jtxtTipoAcao.setPreferredSize( new Dimension(310,20) );
			jtxtTipoAcao.setText("");
		}
		return jtxtTipoAcao;
	}
	
	public JButtonListSelection getJbtnPesqCategoriaEconomicaDespesa()
	{
		if ( jbtnPesqCategoriaEconomicaDespesa == null )
		{
			// Choosing from this list can fill in other lookups automatically (see
			// recieveObjectFromTable).
			jbtnPesqCategoriaEconomicaDespesa = new JButtonListSelection(super.getListRequiredActionListener("LIST_CATEGORIA_ECONOMICA", new int[]{200,800}),"Pesquisa Categoria Economica Despesa", "LIST_CATEGORIA_ECONOMICA" );
		}
		return jbtnPesqCategoriaEconomicaDespesa;
	}
	public JTextField getJtxtCategoriaEconomicaDespesa()
	{
		if ( jtxtCategoriaEconomicaDespesa == null )
		{
			jtxtCategoriaEconomicaDespesa = new JTextField();
			jtxtCategoriaEconomicaDespesa.setEnabled(false);
			jtxtCategoriaEconomicaDespesa.setPreferredSize( new Dimension(310,20) );
			jtxtCategoriaEconomicaDespesa.setText("");
		}
		return jtxtCategoriaEconomicaDespesa;
	}
	
	public JButtonListSelection getJbtnPesqModalidadeAplicacao()
	{
		if ( jbtnPesqModalidadeAplicacao == null )
		{
			jbtnPesqModalidadeAplicacao = new JButtonListSelection(super.getListRequiredActionListener("LIST_MODALIDADE", new int[]{200,800}),"Pesquisa Modalidade Aplicação", "LIST_MODALIDADE" );
		}
		return jbtnPesqModalidadeAplicacao;
	}
	public JTextField getJtxtModalidadeAplicacao()
	{
		if ( jtxtModalidadeAplicacao == null )
		{
			jtxtModalidadeAplicacao = new JTextField();
			jtxtModalidadeAplicacao.setEnabled(false);
			jtxtModalidadeAplicacao.setPreferredSize( new Dimension(310,20) );
			jtxtModalidadeAplicacao.setText("");
		}
		return jtxtModalidadeAplicacao;
	}
	
	public JButtonListSelection getJbtnPesqGrupoNaturezaDespesa()
	{
		if ( jbtnPesqGrupoNaturezaDespesa == null )
		{
			jbtnPesqGrupoNaturezaDespesa = new JButtonListSelection(super.getListRequiredActionListener("LIST_GRUPO_NATUREZA", new int[]{200,800}),"Pesquisa Grupo Natureza Despesa","LIST_GRUPO_NATUREZA" );
		}
		return jbtnPesqGrupoNaturezaDespesa;
	}
	public JTextField getJtxtGrupoNaturezaDespesa()
	{
		if ( jtxtGrupoNaturezaDespesa == null )
		{
			jtxtGrupoNaturezaDespesa = new JTextField();
			jtxtGrupoNaturezaDespesa.setEnabled(false);
			jtxtGrupoNaturezaDespesa.setPreferredSize( new Dimension(310,20) );
			jtxtGrupoNaturezaDespesa.setText("");
		}
		return jtxtGrupoNaturezaDespesa;
	}
	
	public JButtonListSelection getJbtnPesqElementoDespesa()
	{
		if ( jbtnPesqElementoDespesa == null )
		{
			jbtnPesqElementoDespesa = new JButtonListSelection(super.getListRequiredActionListener("LIST_ELEMENTO_DESPESA", new int[]{200,800}),"Pesquisa Elemento Despesa", "LIST_ELEMENTO_DESPESA" );
		}
		return jbtnPesqElementoDespesa;
	}
	public JTextField getJtxtElementoDespesa()
	{
		if ( jtxtElementoDespesa == null )
		{
			jtxtElementoDespesa = new JTextField();
			jtxtElementoDespesa.setEnabled(false);
			jtxtElementoDespesa.setPreferredSize( new Dimension(310,20) );
			jtxtElementoDespesa.setText("");
		}
		return jtxtElementoDespesa;
	}
	
	/**
	 * Handles a selection from one of the lookup lists. The command tells which type
	 * listTableObject has, and each branch casts it, shows "code - description", caches the object
	 * and stores its id. An unknown command changes nothing.
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command)
	{
		if ( command.equals("LIST_CATEGORIA_ECONOMICA" ) )
		{
			getJtxtCategoriaEconomicaDespesa().setText( (new StringBuffer( String.valueOf(((CategoriaEconomicaDespesa) listTableObject).getCodigoCategoriaEconomica() ) ).append( " - " ).append( ((CategoriaEconomicaDespesa) listTableObject).getDescricaoCategoriaEconomica() )).toString());
			getJtxtCategoriaEconomicaDespesa().select(0,0);
			categoriaEconomicaDespesa = ((CategoriaEconomicaDespesa) listTableObject);
			idCategoriaEconomicaDespesa = ((CategoriaEconomicaDespesa) listTableObject).getId();
			// SfingeScreenException from the automatic lookups is caught here. Any fields filled
			// before the failure keep their new values.
			try
			{
				// Example of the automatic path: picking a category whose getCodigo() is 9 runs
				// three actions. GET_GRUPO_NATUREZA is called with parameter 9,
				// GET_MODALIDADE_APLICACAO with 99 and GET_ELEMENTO_DESPESA with 99. The first
				// result of each fills the group, modality and element.
				if(((CategoriaEconomicaDespesa) listTableObject).getCodigo() == 9)
				{
					// Each parameter is added right before its executeAction call so that the
					// action reads the value meant for it.
					super.addParameter("idGrupoNaturezaDespesa",9);
					ListTableRetornoOK retornoGrupoNatureza = (ListTableRetornoOK) super.executeAction("GET_GRUPO_NATUREZA");
					
					GrupoNaturezaDespesa gnd = (GrupoNaturezaDespesa) retornoGrupoNatureza.getListResults().get(0);
					getJtxtGrupoNaturezaDespesa().setText( (new StringBuffer( String.valueOf(gnd.getCodigoGrupoNatureza()) ).append( " - " ).append( gnd.getDescricaoGrupoNatureza() )).toString() );
					getJtxtGrupoNaturezaDespesa().select(0,0);
					grupoNaturezaDespesa = gnd;
					idGrupoNaturezaDespesa = gnd.getId();

					super.addParameter("idModalidadeAplicacao",99);
					ListTableRetornoOK retornoModalidade = (ListTableRetornoOK) super.executeAction("GET_MODALIDADE_APLICACAO");
					
					ModalidadeAplicacao ma = (ModalidadeAplicacao) retornoModalidade.getListResults().get(0);
					getJtxtModalidadeAplicacao().setText( (new StringBuffer( String.valueOf(ma.getCodigoModalidadeAplicacao()) ).append( " - " ).append( ma.getDescricaoModalidadeAplicacao() )).toString() );
					getJtxtModalidadeAplicacao().select(0,0);
					modalidadeAplicacao = ma;
					idModalidadeAplicacao = ma.getId();

					super.addParameter("idElementoDespesa",99);
					ListTableRetornoOK retornoElemento = (ListTableRetornoOK) super.executeAction("GET_ELEMENTO_DESPESA");
					
					ElementoDespesa ed = (ElementoDespesa) retornoElemento.getListResults().get(0);
					getJtxtElementoDespesa().setText( (new StringBuffer( String.valueOf(ed.getCodigoElementoFormatado()) ).append( " - " ).append( ed.getDescricaoElementoDespesa() )).toString() );
					getJtxtElementoDespesa().select(0,0);
					elementoDespesa = ed;
					idElementoDespesa = ed.getId();

					// The three automatically filled lookups are locked so the user cannot pick
					// over them while this category is chosen.
					jbtnPesqGrupoNaturezaDespesa.setEnabled(false);
					jbtnPesqModalidadeAplicacao.setEnabled(false);
					jbtnPesqElementoDespesa.setEnabled(false);
				}
				else
				{
					// For any other category, the three buttons are enabled again and the group
					// and modality selections are cleared. The element selection is kept.
					jbtnPesqGrupoNaturezaDespesa.setEnabled(true);
					jbtnPesqModalidadeAplicacao.setEnabled(true);
					jbtnPesqElementoDespesa.setEnabled(true);
					getJtxtGrupoNaturezaDespesa().setText("");
					grupoNaturezaDespesa = null;
					idGrupoNaturezaDespesa = 0;
					getJtxtModalidadeAplicacao().setText("");
					modalidadeAplicacao = null;
					idModalidadeAplicacao = 0;
				}
			}
			catch ( SfingeScreenException e )
			{
				e.printStackTrace();
			}
		}else
		if ( command.equals("LIST_GRUPO_NATUREZA" ) )
		{
			// These branches simply record the chosen object without affecting any other lookup.
			getJtxtGrupoNaturezaDespesa().setText( (new StringBuffer( String.valueOf(((GrupoNaturezaDespesa) listTableObject).getCodigoGrupoNatureza()) ).append( " - " ).append( ((GrupoNaturezaDespesa) listTableObject).getDescricaoGrupoNatureza() )).toString());
			getJtxtGrupoNaturezaDespesa().select(0,0);
			grupoNaturezaDespesa = ((GrupoNaturezaDespesa) listTableObject);
			idGrupoNaturezaDespesa = ((GrupoNaturezaDespesa) listTableObject).getId();
		}else
		if ( command.equals("LIST_MODALIDADE" ) )
		{
			getJtxtModalidadeAplicacao().setText( (new StringBuffer( String.valueOf(((ModalidadeAplicacao) listTableObject).getCodigoModalidadeAplicacao()) ).append( " - " ).append( ((ModalidadeAplicacao) listTableObject).getDescricaoModalidadeAplicacao() )).toString());
			getJtxtModalidadeAplicacao().select(0,0);
			modalidadeAplicacao = ((ModalidadeAplicacao) listTableObject);
			idModalidadeAplicacao = ((ModalidadeAplicacao) listTableObject).getId();
		}else
		if ( command.equals("LIST_ELEMENTO_DESPESA" ) )
		{
			getJtxtElementoDespesa().setText( (new StringBuffer( String.valueOf(((ElementoDespesa) listTableObject).getCodigoElementoFormatado()) ).append( " - " ).append( ((ElementoDespesa) listTableObject).getDescricaoElementoDespesa())).toString() );
			getJtxtElementoDespesa().select(0,0);
			elementoDespesa = ((ElementoDespesa) listTableObject);
			idElementoDespesa = ((ElementoDespesa) listTableObject).getId();
		}else
			if ( command.equals("LIST_TIPO_ACAO" ) )
			{
				getJtxtTipoAcao().setText( (new StringBuffer( String.valueOf(((TipoAcao) listTableObject).getCodigo()) ).append( " - " ).append( ((TipoAcao) listTableObject).getDescricaoTipoAcao() )).toString());
				getJtxtTipoAcao().select(0,0);
				tipoAcao = ((TipoAcao) listTableObject);
				idTipoAcao = ((TipoAcao) listTableObject).getId();
			}
	}
	
	/**
	 * Handles clearing one lookup. It empties the display field, drops the cached object and sets
	 * the id to 0, which getPrecatorio then treats as "none".
	 */
	public void deselectObjectFromTable(String command)
	{
		if ( command.equals("LIST_CATEGORIA_ECONOMICA" ) )
		{
			// Reads the category cached at selection time. If it had code 9, the locked group,
			// modality and element are unlocked and cleared as well, which undoes the automatic
			// fill.
			if(categoriaEconomicaDespesa.getCodigo() == 9)
			{
				jbtnPesqGrupoNaturezaDespesa.setEnabled(true);
				jbtnPesqModalidadeAplicacao.setEnabled(true);
				jbtnPesqElementoDespesa.setEnabled(true);
				getJtxtGrupoNaturezaDespesa().setText("");
				grupoNaturezaDespesa = null;
				idGrupoNaturezaDespesa = 0;
				getJtxtModalidadeAplicacao().setText("");
				modalidadeAplicacao = null;
				idModalidadeAplicacao = 0;
				getJtxtElementoDespesa().setText("");
				elementoDespesa = null;
				idElementoDespesa = 0;
			}

			// The category itself is cleared only after the code-9 check, because that check needs
			// the cached object.
			getJtxtCategoriaEconomicaDespesa().setText("");
			categoriaEconomicaDespesa = null;
			idCategoriaEconomicaDespesa = 0;
		}else
		if ( command.equals("LIST_GRUPO_NATUREZA" ) )
		{
			getJtxtGrupoNaturezaDespesa().setText("");
			grupoNaturezaDespesa = null;
			idGrupoNaturezaDespesa = 0;
		}else
		if ( command.equals("LIST_MODALIDADE" ) )
		{
			getJtxtModalidadeAplicacao().setText("");
			modalidadeAplicacao = null;
			idModalidadeAplicacao = 0;
		}else
		if ( command.equals("LIST_ELEMENTO_DESPESA" ) )
		{
			getJtxtElementoDespesa().setText("");
			elementoDespesa = null;
			idElementoDespesa = 0;
		}else
			if ( command.equals("LIST_TIPO_ACAO" ) )
			{
				getJtxtTipoAcao().setText("");
				tipoAcao = null;
				idTipoAcao = 0;
			}
	}
	
	private JScrollPane getPaneContent()
	{
		if ( paneContent == null )
		{
			// Scroll bars appear only when the form is larger than the viewport.
			paneContent = new JScrollPane(getPnlPrecatorio(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		}
		return paneContent;
	}
	
	private JPanel getPnlPrecatorio()
	{
		if ( pnlPrecatorio == null )
		{
			pnlPrecatorio = new JPanel();
			pnlPrecatorio.setLayout( new GridBagLayout() );
			pnlPrecatorio.add( getPnlCadastro() );
		}
		return pnlPrecatorio;
	}
	
	/**
	 * Builds the form grid: labels in column 0 anchored WEST, inputs in column 1, and search
	 * buttons in column 3 next to their display fields. Rows follow the order number, value,
	 * budgeted value, unit, action type, project/activity, category, group, modality, element.
	 */
	private JPanel getPnlCadastro()
	{
		if ( pnlCadastro == null )
		{
			// Label texts come from MessagesApplication keys PnlCadPrecatorio.1 to
			// PnlCadPrecatorio.10.
			JLabel jlblNumeroPrecatorio = new JLabel( MessagesApplication.getString("PnlCadPrecatorio.1") ); //$NON-NLS-1$
			JLabel jlblValorPrecatorio = new JLabel( MessagesApplication.getString("PnlCadPrecatorio.2") ); //$NON-NLS-1$
			JLabel jlblValorOrcado = new JLabel( MessagesApplication.getString("PnlCadPrecatorio.3") ); //$NON-NLS-1$
			JLabel jlblUnidadeOrcamentaria = new JLabel( MessagesApplication.getString("PnlCadPrecatorio.4") ); //$NON-NLS-1$
			JLabel jlblProjetoAtividade = new JLabel( MessagesApplication.getString("PnlCadPrecatorio.5") ); //$NON-NLS-1$
			JLabel jlblTipoAcao = new JLabel( MessagesApplication.getString("PnlCadPrecatorio.6") ); //$NON-NLS-1$
			JLabel jlblCategoriaEconomicaDespesa = new JLabel( MessagesApplication.getString("PnlCadPrecatorio.7") ); //$NON-NLS-1$
			JLabel jlblModalidadeAplicacao = new JLabel( MessagesApplication.getString("PnlCadPrecatorio.8") ); //$NON-NLS-1$
			JLabel jlblGrupoNaturezaDespesa = new JLabel( MessagesApplication.getString("PnlCadPrecatorio.9") ); //$NON-NLS-1$
			JLabel jlblElementoDespesa = new JLabel( MessagesApplication.getString("PnlCadPrecatorio.10") ); //$NON-NLS-1$
			
			// A single constraints object is reused for every add. GridBagLayout stores a copy on
			// each add, so changing it later does not affect components already placed. Insets and
			// anchor carry over until they are reassigned.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();

			pnlCadastro = new JPanel();
			pnlCadastro.setLayout( new GridBagLayout() );
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			// Labels in the first two rows have no top inset, while their fields get 5 on all
			// sides.
			gridBagConstraints.insets = new Insets(0,5,5,5);
			pnlCadastro.add(jlblNumeroPrecatorio,gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.insets = new Insets(5,5,5,5);
			pnlCadastro.add( getJtxtNumeroPrecatorio(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.insets = new Insets(0,5,5,5);
			pnlCadastro.add(jlblValorPrecatorio,gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.insets = new Insets(5,5,5,5);
			pnlCadastro.add( getJtxtValorPrecatorio(), gridBagConstraints);
		
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.insets = new Insets(0,5,5,5);
			pnlCadastro.add(jlblValorPrecatorio,gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.insets = new Insets(5,5,5,5);
			pnlCadastro.add( getJtxtValorPrecatorio(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.insets = new Insets(5,5,5,5);
			pnlCadastro.add(jlblValorOrcado,gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 2;
			// No insets are reassigned here, so the field keeps the Insets(5,5,5,5) set for its
			// label.
			pnlCadastro.add( getJtxtValorOrcado(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.insets = new Insets(5,5,5,5);
			pnlCadastro.add(jlblUnidadeOrcamentaria,gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 3;
			pnlCadastro.add( getJtxtUnidadeOrcamentaria(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.insets = new Insets(5,5,5,5);
			pnlCadastro.add(jlblTipoAcao,gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 4;
			pnlCadastro.add( getJtxtTipoAcao(), gridBagConstraints);

			// Column 2 is left empty, so each button sits at column 3 right after its 310-pixel
			// display field. Insets(0,0,0,5) keeps it against the field.
			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.insets = new Insets(0,0,0,5);
			pnlCadastro.add(getJbtnPesqTipoAcao(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 5;
			// Insets must be reset after each button row, or the next label would inherit the
			// button's zero insets.
			gridBagConstraints.insets = new Insets(5,5,5,5);
			pnlCadastro.add(jlblProjetoAtividade,gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 5;
			pnlCadastro.add( getJtxtProjetoAtividade(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 6;
			gridBagConstraints.insets = new Insets(5,5,5,5);
			pnlCadastro.add(jlblCategoriaEconomicaDespesa,gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 6;
			pnlCadastro.add( getJtxtCategoriaEconomicaDespesa(), gridBagConstraints);

			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridy = 6;
			gridBagConstraints.insets = new Insets(0,0,0,5);
			pnlCadastro.add(getJbtnPesqCategoriaEconomicaDespesa(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 7;
			gridBagConstraints.insets = new Insets(5,5,5,5);
			pnlCadastro.add(jlblGrupoNaturezaDespesa,gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 7;
			pnlCadastro.add( getJtxtGrupoNaturezaDespesa(), gridBagConstraints);

			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridy = 7;
			gridBagConstraints.insets = new Insets(0,0,0,5);
			pnlCadastro.add(getJbtnPesqGrupoNaturezaDespesa(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 8;
			gridBagConstraints.insets = new Insets(5,5,5,5);
			pnlCadastro.add(jlblModalidadeAplicacao,gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 8;
			pnlCadastro.add( getJtxtModalidadeAplicacao(), gridBagConstraints);

			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridy = 8;
			gridBagConstraints.insets = new Insets(0,0,0,5);
			pnlCadastro.add(getJbtnPesqModalidadeAplicacao(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 9;
			gridBagConstraints.insets = new Insets(5,5,5,5);
			pnlCadastro.add(jlblElementoDespesa,gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 9;
			pnlCadastro.add( getJtxtElementoDespesa(), gridBagConstraints);

			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridy = 9;
			gridBagConstraints.insets = new Insets(0,0,0,5);
			pnlCadastro.add(getJbtnPesqElementoDespesa(), gridBagConstraints);

		}
		return pnlCadastro;
	}
	
	/**
	 * Valid only after obtemCompetencia has run, and 0 before that.
	 */
	public long getNumCompetencia()
	{
		return numCompetencia;
	}
	
	/**
	 * Returns false only in edit mode when the record's competence differs from the released one.
	 * Insert mode always returns true.
	 */
	public boolean dentroCompetencia()
	{
		if (isAlteracao())
		{
			if (getNumCompetencia() != precatorio.getCompetencia())
			{
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Both values come from PnlInner's getCompetenciaLiberada. The end date is stored as a
	 * formatted string.
	 */
	public void obtemCompetencia()
	{
		numCompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		dataCompetencia = br.gov.sc.tce.esfinge.common.Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia());
	}

	public String getDataCompetencia()
	{
		return dataCompetencia;
	}
	
	/**
	 * Builds the record for deletion. When an existing record is loaded, it carries only the id
	 * and the number taken from that record. Otherwise it is an empty Precatorio.
	 */
	public Precatorio getExcluiPrecatorio() throws SfingeValidateException
	{
		Precatorio precatorio = new Precatorio();
		if (idPrecatorio != 0)
		{
			precatorio.setId(idPrecatorio);
			precatorio.setNumeroPrecatorio(this.precatorio.getNumeroPrecatorio());	
		}
		return precatorio;
	}
	
	/**
	 * @param precatorio the precatorio to set
	 */
	public void setPrecatorio(Precatorio precatorio)
	{
		this.precatorio = precatorio;
	}

	/**
	 * Builds a new Precatorio from the current form state and validates it. A
	 * SfingeValidateException from validate propagates to the caller.
	 */
	public Precatorio getPrecatorio() throws SfingeValidateException
	{
		Precatorio precatorio = new Precatorio();

		if (idPrecatorio != 0)
		{
			precatorio.setId(idPrecatorio);
		}
		// Each lookup goes into the record only when its id is nonzero. The cached object gets
		// that id written back before it is attached.
		if(idTipoAcao != 0)
		{
			tipoAcao.setId(idTipoAcao);
			precatorio.setTipoAcao(tipoAcao);
		}
		else
			precatorio.setTipoAcao(null);
		
		if(idCategoriaEconomicaDespesa != 0)
		{
			categoriaEconomicaDespesa.setId(idCategoriaEconomicaDespesa);
			precatorio.setCategoriaEconomicaDespesa(categoriaEconomicaDespesa);
		}
		else
			precatorio.setCategoriaEconomicaDespesa(null);
		
		if(idModalidadeAplicacao != 0)
		{
			modalidadeAplicacao.setId(idModalidadeAplicacao);
			precatorio.setModalidadeAplicacao(modalidadeAplicacao);
		}
		else
			precatorio.setModalidadeAplicacao(null);
		
		if(idGrupoNaturezaDespesa != 0)
		{
			grupoNaturezaDespesa.setId(idGrupoNaturezaDespesa);
			precatorio.setGrupoNaturezaDespesa(grupoNaturezaDespesa);
		}
		else
			precatorio.setGrupoNaturezaDespesa(null);
		
		if(idElementoDespesa != 0)
		{
			elementoDespesa.setId(idElementoDespesa);
			precatorio.setElementoDespesa(elementoDespesa);
		}
		else
			precatorio.setElementoDespesa(null);
		
		// The competence goes through a string conversion, so a value outside int range throws
		// NumberFormatException here.
		precatorio.setCompetencia(Integer.parseInt(Long.toString(numCompetencia)));
		// The number is taken from the raw text without trimming.
		precatorio.setNumeroPrecatorio(jtxtNumeroPrecatorio.getText());
		// A blank or whitespace-only value field becomes 0.0. Otherwise getNumber parses it, and a
		// parse error is printed and the field left at whatever a new Precatorio holds.
		if(getJtxtValorPrecatorio().getText().trim().equals(""))
			precatorio.setValorPrecatorio(0.0);
		else
			try
			{
				precatorio.setValorPrecatorio(getJtxtValorPrecatorio().getNumber().doubleValue());
			}
			catch ( NumberFormatException e )
			{
				e.printStackTrace();
			}
			catch ( ParseException e )
			{
				e.printStackTrace();
			}
		if(getJtxtValorOrcado().getText().trim().equals(""))
			precatorio.setValorOrcado(0.0);
		else
			try
			{
				precatorio.setValorOrcado(getJtxtValorOrcado().getNumber().doubleValue());
			}
			catch ( NumberFormatException e )
			{
				e.printStackTrace();
			}
			catch ( ParseException e )
			{
				e.printStackTrace();
			}
		// Unit and project/activity follow the same rule, but they are truncated to int through
		// intValue. Blank gives 0.
		if(getJtxtUnidadeOrcamentaria().getText().trim().equals(""))
			precatorio.setCodigoUnidadeOrcamentaria(0);
		else
			try
			{
				precatorio.setCodigoUnidadeOrcamentaria(getJtxtUnidadeOrcamentaria().getNumber().intValue());
			}
			catch ( NumberFormatException e )
			{
				e.printStackTrace();
			}
			catch ( ParseException e )
			{
				e.printStackTrace();
			}
		if(getJtxtProjetoAtividade().getText().trim().equals(""))
			precatorio.setNumeroProjetoAtividade(0);
		else
			try
			{
				precatorio.setNumeroProjetoAtividade(getJtxtProjetoAtividade().getNumber().intValue());
			}
			catch ( NumberFormatException e )
			{
				e.printStackTrace();
			}
			catch ( ParseException e )
			{
				e.printStackTrace();
			}
		
		// Validation runs on the fully built record, so an error can concern any field.
		// pocisionaFocusPosErro then moves focus using the error code.
		precatorio.validate();

		return precatorio;
	}

	/**
	 * In edit mode the number is disabled, so focus goes to the value field. In insert mode it
	 * starts at the number.
	 */
	public void pocisionaFocusInicial()
	{
		if(isAlteracao())
			jtxtValorPrecatorio.requestFocus();
		else
			jtxtNumeroPrecatorio.requestFocus();
	}
	
	/**
	 * The codes are tested in order and each moves focus to the field or search button shown. Any
	 * other code leaves focus where it is.
	 */
	public void pocisionaFocusPosErro(long codigoErro)
	{
		if ( codigoErro == 5604 )
			jtxtNumeroPrecatorio.requestFocus();
		else if ( codigoErro == 2102 )
			jtxtValorPrecatorio.requestFocus();
		else if ( codigoErro == 5605 )
			jtxtValorOrcado.requestFocus();
		else if ( codigoErro == 5619 )
			jtxtUnidadeOrcamentaria.requestFocus();
		else if ( codigoErro == 5613 )
			jtxtProjetoAtividade.requestFocus();
		else if ( codigoErro == 5614)
				jbtnPesqTipoAcao.getComponent(0).requestFocus();
		else if ( codigoErro == 5615 )
			jbtnPesqCategoriaEconomicaDespesa.getComponent(0).requestFocus();
		else if ( codigoErro == 5616 )
			jbtnPesqModalidadeAplicacao.getComponent(0).requestFocus();
		else if ( codigoErro == 5617 )
			jbtnPesqGrupoNaturezaDespesa.getComponent(0).requestFocus();
		else if ( codigoErro == 5618 )
			jbtnPesqElementoDespesa.getComponent(0).requestFocus();
	}
	
	
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#removeAll()
	 */
	public void removeAll()
	{
		// Tears the panel down. It first removes the children, then strips listeners from every
		// container and text field, then empties each of them. The getters create any component
		// that is still null.
		super.removeAll();

		// Listener removal covers this panel, the scroll viewport, the two inner panels and the
		// ten text fields. The search buttons are not included in this list.
		SwingUtils.removeAllListeners( this );
		SwingUtils.removeAllListeners( getPaneContent().getViewport() );
		SwingUtils.removeAllListeners( getPaneContent() );
		SwingUtils.removeAllListeners( getPnlPrecatorio() );
		SwingUtils.removeAllListeners( getPnlCadastro() );
		SwingUtils.removeAllListeners( getJtxtNumeroPrecatorio() );
		SwingUtils.removeAllListeners( getJtxtValorPrecatorio() );
		SwingUtils.removeAllListeners( getJtxtValorOrcado() );
		SwingUtils.removeAllListeners( getJtxtUnidadeOrcamentaria() );
		SwingUtils.removeAllListeners( getJtxtProjetoAtividade() );
		SwingUtils.removeAllListeners( getJtxtTipoAcao() );
		SwingUtils.removeAllListeners( getJtxtCategoriaEconomicaDespesa() );
		SwingUtils.removeAllListeners( getJtxtModalidadeAplicacao() );
		SwingUtils.removeAllListeners( getJtxtGrupoNaturezaDespesa() );
		SwingUtils.removeAllListeners( getJtxtElementoDespesa() );

		getPaneContent().getViewport().removeAll();
		getPaneContent().removeAll();
		getPnlPrecatorio().removeAll();
		getPnlCadastro().removeAll();
		getJtxtNumeroPrecatorio().removeAll();
		getJtxtValorPrecatorio().removeAll();
		getJtxtValorOrcado().removeAll();
		getJtxtUnidadeOrcamentaria().removeAll();
		getJtxtProjetoAtividade().removeAll();
		getJtxtTipoAcao().removeAll();
		getJtxtCategoriaEconomicaDespesa().removeAll();
		getJtxtModalidadeAplicacao().removeAll();	
		getJtxtGrupoNaturezaDespesa().removeAll();
		getJtxtElementoDespesa().removeAll();

	}
	
}
