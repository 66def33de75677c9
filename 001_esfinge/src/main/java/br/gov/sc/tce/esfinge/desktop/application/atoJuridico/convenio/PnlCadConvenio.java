/*
 * Builds and drives the Swing form for entering or editing a convênio: a scroll pane wraps a
 * GridBagLayout panel, and getters create each field on first use so every method shares the same
 * component instances. Lookup selections arrive through recieveObjectFromTable and are kept both
 * as display text and as the chosen TipoConvenio, TextoJuridico or superior id. formataConvenio
 * and preencheDadosConvenio fill the form from a Convenio, and getConvenio reads it back into a
 * new Convenio and validates it. The constructor builds the layout, and postInitialize must run
 * before getConvenio so the competência and esfera values it copies are loaded. Fields are locked
 * by protegeCampoChave and protegeCampos and unlocked by habilitaCampos, and a record from another
 * competência is left view-only.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.convenio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Convenio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoConvenio;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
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
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Classe PnlCadConvenio
 * 
 * Gerencia o conteúdo do painel de cadastro de Convênio
 */
public class PnlCadConvenio extends PnlInner
{
	private static final long serialVersionUID = 2020948853286393751L;

	/**
	 * JScrollPane pnlConvenio
	 */
	private JScrollPane	pnlConvenio = null;

	/**
	 * JPanel pnlCadastro
	 */
	private JPanel pnlCadastro = null;

	/**
	 * JPanel pnlDataFim
	 */
	private JPanel pnlDataFim = null;

	/**
	 * JPanel pnlDataAutorizacao
	 */
	private JPanel pnlDataAutorizacao = null;

	/**
	 * JTextField jtxtTipoConvenio
	 */
	private JTextField jtxtTipoConvenio = null;

	/**
	 * JButtonListSelection jbtnPesqTipoConvenio
	 */
	private JButtonListSelection jbtnPesqTipoConvenio = null;

	/**
	 * JTextField jtxtTextoJuridico
	 */
	private JTextField jtxtTextoJuridico = null;

	/**
	 * JButtonListSelection jbtnPesqTextoJuridico
	 */
	private JButtonListSelection jbtnPesqTextoJuridico = null;

	/**
	 * JButtonListSelection jbtnSuperior
	 */
	private JButtonListSelection jbtnSuperior = null;

	/**
	 * JTextArea jtxaDescricaoObjeto
	 */
	private JTextArea jtxaDescricaoObjeto = null;

	/**
	 * JTextArea jtxaNomeResponsavel
	 */
	private JTextArea jtxaNomeResponsavel = null;

	/**
	 * JTextArea jtxaNumeroEmpenho
	 */
	private JTextArea jtxaNumeroEmpenho = null;

	/**
	 * PnlDateChooser pnlDataAssinatura
	 */
	private PnlDateChooser pnlDataAssinatura = null;

	/**
	 * PnlDateChooser pnlDataFimVigencia
	 */
	private PnlDateChooser pnlDataFimVigencia = null;

	/**
	 * JNumberTextField jtxtValorConvenio
	 */
	private JNumberTextField jtxtValorConvenio = null;

	/**
	 * PnlDateChooser pnlDataAutorizacaoExec
	 */
	private PnlDateChooser pnlDataAutorizacaoExec = null;

	/**
	 * JTextField jtxtSuperior
	 */
	private JTextField	jtxtSuperior	= null;

	/**
	 * TipoConvenio tipoConvenio
	 */
	private TipoConvenio tipoConvenio = null;

	/**
	 * TextoJuridico textoJuridico
	 */
	private TextoJuridico textoJuridico = null;

	/**
	 * long numCompetencia
	 */
	private long numCompetencia = 0;

	/**
	 * long esferaEnte
	 */
	private long esferaEnte = 0;

	/**
	 * boolean isAlteracao
	 */
	private boolean isAlteracao;

	/**
	 * String dataCompetencia
	 */
	private String dataCompetencia = null;

	/**
	 * String dataInicioCompetencia
	 */
	private String dataInicioCompetencia = null;

	/**
	 * long idConvenio
	 */
	private long idConvenio;

	/**
	 * long idConvenioSuperior
	 */
	private long idConvenioSuperior;

	/**
	 * Construtor
	 * 
	 * @param frmGeneric
	 * 			  FrmGeneric
	 * @param isAlteracao
	 * 			  booleano
	 */
  	public PnlCadConvenio(FrmGeneric frmGeneric, boolean isAlteracao)
  	{
  		super(frmGeneric);
  		this.isAlteracao = isAlteracao;
  		// initialize adds the scroll pane, which runs getPnlCadastro and creates the form
  		// components; formataConvenio, clearFields and postInitialize use several of these fields
  		// directly and depend on this having run.
  		initialize();
  	}

  	/**
	 * initialize
	 * 
	 */
	private void initialize()
	{
		add(getPnlConvenio(), null);
	}

	/**
	 * postInitialize
	 * 
	 */
	public void postInitialize()
	{
		// Loads the competência values and the ente's esfera from the inherited context;
		// getConvenio copies them into each Convenio, so this must run before the form is read.
		obtemCompetencia();
		obtemEsferaEnte();
		
		// The executive authorization date stays enabled only when esferaEnte equals 1;
		// habilitaCampos applies the same rule whenever fields are re-enabled.
		if(esferaEnte != 1)
		{   
		   pnlDataAutorizacaoExec.setEnabled(false);  
		} 
	}

	/**
	 * getPnlInnerInit
	 * 
	 * @return GenericPnlInit
	 */
	public GenericPnlInit getPnlInnerInit()
	{
		// Gives the inherited frame setup the command names for the include, alter, delete, cancel
		// and new actions, plus the isAlteracao flag passed to the constructor.
		return new GenericPnlInit("INCLUIR_CONVENIO", "ALTERAR_CONVENIO",
				"EXCLUIR_CONVENIO", "CANCELAR_CONVENIO",
				"NOVO_CONVENIO", isAlteracao);
	}

   	/**
   	 * enableComponents
   	 * 
   	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#enableComponents(boolean)
   	 */
   	public void enableComponents(boolean enable)
   	{
	}

   	/**
   	 * editableComponents
   	 * 
   	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#editableComponents(boolean)
   	 */
   	public void editableComponents(boolean editable)
   	{
	}

   	/**
   	 * clearFields
   	 * 
   	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#clearFields()
   	 */
	public void clearFields()
	{
		((JTextField) pnlDataAssinatura.getComponent(0)).setText("");
		((JTextField) pnlDataAutorizacaoExec.getComponent(0)).setText("");
		((JTextField) pnlDataFimVigencia.getComponent(0)).setText("");
		jtxtTipoConvenio.setText("");
		jtxtTextoJuridico.setText("");
		jtxaDescricaoObjeto.setText("");
		jtxaNomeResponsavel.setText("");
		jtxtValorConvenio.setText("");
		jtxtSuperior.setText("");
		// The ids and held objects are reset along with the text: getConvenio sends idConvenio
		// when it is nonzero and sends tipoConvenio and textoJuridico as held, so stale values
		// would otherwise carry into the next record.
		idConvenioSuperior = 0L;
		tipoConvenio = null;
		textoJuridico = null;
		idConvenio = 0L;
		jtxaNumeroEmpenho.setText("");
		// habilitaCampos undoes protegeCampoChave and protegeCampos, so a form locked for a record
		// from another competência becomes editable again.
		this.habilitaCampos();
		// Strips the competência suffix that formataConvenio and preencheDadosConvenio add to the
		// window title.
		super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));
	}

	/**
	 * Recebe o objeto selecionado na tabela
	 * 
	 * @param listTableObject
	 *            IListTableObject
	 * @param command
	 *            String
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command)
	{
		// The command tells which lookup produced the object; each value matches the command
		// registered on its JButtonListSelection, so each cast below matches that lookup's row
		// type.
		if(command.equals("LIST_TEXTO_JURIDICO_CONVENIO"))
		{
			textoJuridico = (TextoJuridico) listTableObject;
			getJtxtTextoJuridico().setText(textoJuridico.getNumeroLegislacao());
			// select(0, 0) puts the caret at position 0, so a long value shows from its start.
			getJtxtTextoJuridico().select(0, 0);
		}
		/**
		 * Tela Pesquisa Tipo Convenio
		 */

		else if(command.equals("LIST_TIPO_CONVENIO"))
		{ 
			tipoConvenio = (TipoConvenio) listTableObject;
			// The type is shown as code, dash and description; for example, code 3 with
			// description X becomes "3 - X". formataConvenio builds the same text.
			getJtxtTipoConvenio().setText(new StringBuffer(
				String.valueOf(tipoConvenio.getCodigoTipoConvenio()))
                    .append(" - ")
                    .append(tipoConvenio.getDescricaoTipoConvenio()).toString());
			getJtxtTipoConvenio().select(0, 0);
		}
		else if (command.equals("LIST_CONVENIO_SUPERIOR"))
		{
			// Only the superior's number is shown and only its id is kept; getConvenio later
			// rebuilds a Convenio that holds just that id.
			getJtxtSuperior().setText(((Convenio) listTableObject).getNumeroConvenio());
			getJtxtSuperior().select(0, 0);
			idConvenioSuperior = ((Convenio) listTableObject).getId();
		}
	}

	/**
	 * Remove o objeto do TextField
	 * 
	 * @param command
	 *            String
	 */
	public void deselectObjectFromTable(String command)
	{
		// Text and held object are cleared together, because getConvenio reads tipoConvenio and
		// textoJuridico directly and sends the superior id only while the superior field shows
		// text.
		if(command.equals("LIST_TEXTO_JURIDICO_CONVENIO"))
		{
			getJtxtTextoJuridico().setText("");
			textoJuridico = null;
		}
		else if(command.equals("LIST_TIPO_CONVENIO"))
		{ 
			getJtxtTipoConvenio().setText("");
			tipoConvenio = null;
		}
		if (command.equals("LIST_CONVENIO_SUPERIOR"))
		{
			getJtxtSuperior().setText("");
			idConvenioSuperior = 0L;
		}
	}

   	/**
   	 * Este método obtém o JScrollPane.
   	 * 
   	 * @return pnlScroll JScrollPane
   	 */
	private JScrollPane getPnlConvenio()
    {
    	if(pnlConvenio == null)
    	{
    		// Scroll bars appear only when the form panel is larger than the visible area.
    		pnlConvenio = new JScrollPane(getPnlCadastro(),JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    	}
    	return pnlConvenio;
    }

    /**
     * Este método obtém o JPanel.
     * 
     * @return pnlCadastro JPanel
     */
    private JPanel getPnlCadastro()
    {
    	// Built once; later calls return the cached panel. Rows are placed with a running gridy
    	// counter: the last add of each row uses gridy++, so the next row starts one lower, and
    	// the optional rows advance it only when they are added.
    	if(pnlCadastro == null)
    	{
		   	JLabel jlblTipoConvenio	= new JLabel(MessagesApplication.getString("PnlCadConvenio.1"));
			JLabel jlblTextoJuridico = new JLabel(MessagesApplication.getString("PnlCadConvenio.2"));
			JLabel jlblDescricaoObjeto = new JLabel(MessagesApplication.getString("PnlCadConvenio.3"));
			JLabel jlblNomeResponsavel = new JLabel(MessagesApplication.getString("PnlCadConvenio.4"));
			JLabel jlblDataAssinatura = new JLabel(MessagesApplication.getString("PnlCadConvenio.5"));
			JLabel jlblValorConvenio = new JLabel(MessagesApplication.getString("PnlCadConvenio.8"));
			JLabel jlblConvenioSuperior = new JLabel(MessagesApplication.getString("PnlCadConvenio.10"));
			JLabel jlblNumeroEmpenho = new JLabel(MessagesApplication.getString("PnlCadConvenio.11"));

		    GridBagConstraints gridBagConstraints = new GridBagConstraints();

			pnlCadastro = new JPanel();
		    pnlCadastro.setLayout(new GridBagLayout());
		    // Example: the legal-text row takes row 0; if isMaiorIgual2009() is true the superior
		    // row takes row 1 and the type row row 2, otherwise the type row takes row 1.
		    int gridy = 0;
		    gridBagConstraints.gridx = 0;
		    gridBagConstraints.gridy = gridy;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.fill = GridBagConstraints.NONE;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblTextoJuridico, gridBagConstraints);
			gridBagConstraints.gridx = 1;
		    gridBagConstraints.gridy = gridy;
			gridBagConstraints.gridwidth = 2;
			pnlCadastro.add(getJtxtTextoJuridico(), gridBagConstraints);
			gridBagConstraints.gridx = 1;
		    gridBagConstraints.gridy = gridy++;
			// The search button shares column 1 with the 310-pixel field, and its 329-pixel left
			// inset pushes it past the field's right edge (5 + 310 = 315), so both sit on one row.
			gridBagConstraints.insets = new Insets(0, 329, 0, 5);
			pnlCadastro.add(getJbtnPesqTextoJuridico(), gridBagConstraints);

			// The superior-convênio row is placed only when isMaiorIgual2009() returns true;
			// otherwise its field and button are not put on the form.
			if (this.isMaiorIgual2009())
			{
				gridBagConstraints.gridy = gridy;
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridwidth = 1;
				gridBagConstraints.insets = new Insets(5, 5, 5, 5);
				pnlCadastro.add(jlblConvenioSuperior, gridBagConstraints);
				gridBagConstraints.gridy = gridy;
				gridBagConstraints.gridx = 1;
				gridBagConstraints.gridwidth = 3;
				gridBagConstraints.insets = new Insets(5, 5, 5, 5);
				pnlCadastro.add(getJtxtSuperior(), gridBagConstraints);
				gridBagConstraints.gridy = gridy++;
				gridBagConstraints.gridx = 1;
				gridBagConstraints.insets = new Insets(0, 329, 0, 5);
				pnlCadastro.add(getJbtnSuperior(), gridBagConstraints);
			}

		    gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = gridy;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblTipoConvenio, gridBagConstraints);
			gridBagConstraints.gridx = 1;
		    gridBagConstraints.gridy = gridy;
			gridBagConstraints.gridwidth = 2;
			pnlCadastro.add(getJtxtTipoConvenio(), gridBagConstraints);
			gridBagConstraints.gridx = 1;
		    gridBagConstraints.gridy = gridy++;
			gridBagConstraints.insets = new Insets(0, 329, 0, 5);
			pnlCadastro.add(getJbtnPesqTipoConvenio(), gridBagConstraints);
		    gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = gridy;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			// NORTHWEST keeps the label at the top of the taller text-area row; the anchor goes
			// back to WEST before the field so later single-line rows line up as before.
			gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlCadastro.add(jlblDescricaoObjeto, gridBagConstraints);
			gridBagConstraints.gridx = 1;
		    gridBagConstraints.gridy = gridy++;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			// The vertical scroll bar is always shown and there is no horizontal one; with line
			// wrap turned on below, long text wraps at the area's width and scrolls vertically.
			JScrollPane jscpDescricao = new JScrollPane(getJtxaDescricaoObjeto(),
		                                                JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
		                                                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			pnlCadastro.add(jscpDescricao, gridBagConstraints);
			getJtxaDescricaoObjeto().setLineWrap(true);
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = gridy;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		    pnlCadastro.add(jlblNomeResponsavel, gridBagConstraints);
		    gridBagConstraints.gridx = 1;
		    gridBagConstraints.gridy = gridy++;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			JScrollPane jscpNomeResponsavel = new JScrollPane(getJtxaNomeResponsavel(),
		                                                JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
		                                                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		    pnlCadastro.add(jscpNomeResponsavel, gridBagConstraints);
		    getJtxaNomeResponsavel().setLineWrap(true);
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = gridy;
			gridBagConstraints.gridwidth = 1;
		    pnlCadastro.add(jlblDataAssinatura, gridBagConstraints);
		    gridBagConstraints.gridx = 1;
		    gridBagConstraints.gridy = gridy;
		    // Zero insets pull the signature date chooser close to its label; the insets go back
		    // to 5 for the end-date panel in column 2, which is anchored EAST.
		    gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getPnlDataAssinatura(), gridBagConstraints);
			gridBagConstraints.gridx = 2;
		    gridBagConstraints.gridy = gridy++;
		    gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.EAST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			// The end-of-validity chooser comes wrapped with its own label by getPnlDataFim, so
			// the pair fills one cell beside the signature date.
			pnlCadastro.add(getPnlDataFim(), gridBagConstraints);
		    gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = gridy;
		    gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(3, 5, 5, 5);
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			pnlCadastro.add(jlblValorConvenio, gridBagConstraints);
			gridBagConstraints.gridx = 1;
		    gridBagConstraints.gridy = gridy;
			pnlCadastro.add(getJtxtValorConvenio(), gridBagConstraints);
			gridBagConstraints.gridx = 2;
		    gridBagConstraints.gridy = gridy++;
			gridBagConstraints.gridwidth = 1;
		    gridBagConstraints.anchor = GridBagConstraints.EAST;
		    gridBagConstraints.insets = new Insets(3, 5, 5, 5);
			// Same pairing as the row above: the value field is in column 1 and the executive
			// authorization panel is at column 2, anchored EAST.
			pnlCadastro.add(getPnlDataAutorizacao(), gridBagConstraints);

			// The empenho row is added only when isMaiorIgual2009() is true, and if
			// isMaiorIgual2011() is also true it is added but hidden; the text area still exists
			// and getConvenio still reads it.
			if (this.isMaiorIgual2009())
			{
				gridBagConstraints.gridx = 0;
			    gridBagConstraints.gridy = gridy;
			    gridBagConstraints.gridwidth = 1;
				gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
			    pnlCadastro.add(jlblNumeroEmpenho, gridBagConstraints);
			    gridBagConstraints.gridx = 1;
			    gridBagConstraints.gridy = gridy++;
				gridBagConstraints.gridwidth = 2;
				gridBagConstraints.anchor = GridBagConstraints.WEST;
				JScrollPane jscpNumeroEmpenho = new JScrollPane(getJtxaNumeroEmpenho(),
			                                                JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			                                                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			    pnlCadastro.add(jscpNumeroEmpenho, gridBagConstraints);
			    getJtxaNumeroEmpenho().setLineWrap(true);
			    if (this.isMaiorIgual2011())
			    {
			    	jlblNumeroEmpenho.setVisible(false);
			    	jscpNumeroEmpenho.setVisible(false);
			    }
			}
    	}
    	return pnlCadastro;
    }

	/**
	 * getJtxtSuperior
	 * 
	 * @return JTextField
	 */
	public JTextField getJtxtSuperior()
	{
		if(jtxtSuperior == null)
		{
			jtxtSuperior = new JTextField();
			// Disabled, so the number is set only by the lookup or a loaded record; the 310-pixel
			// width matches the other lookup fields, which the 329-pixel button inset relies on.
			jtxtSuperior.setPreferredSize(new Dimension(310, 20));
			jtxtSuperior.setText("");
			jtxtSuperior.setEnabled(false);
		}
		return jtxtSuperior;
	}

	/**
	 * getJbtnSuperior
	 * 
	 * @return JButtonListSelection
	 */
	public JButtonListSelection getJbtnSuperior()
	{
		if(jbtnSuperior == null)
		{
			// Registers the lookup under command LIST_CONVENIO_SUPERIOR; the chosen row returns
			// through recieveObjectFromTable with that same command. The int array is passed as
			// given to the inherited listener factory.
			jbtnSuperior = new JButtonListSelection(
					super.getListRequiredActionListener(
							"LIST_CONVENIO_SUPERIOR", new int[]
							                                  {100, 100, 800}),
					"Pesquisa Convênio Superior", "LIST_CONVENIO_SUPERIOR");
		}
		return jbtnSuperior;
	}

	/**
   	 * Método que retorna o JTextField jtxtTipoConvenio.
   	 * 
   	 * @return JTextField
   	 */
   	public JTextField getJtxtTipoConvenio()
   	{
      	if (jtxtTipoConvenio == null)
     	{
      		jtxtTipoConvenio = new JTextField();
      		// Disabled: the text is filled only from the type lookup or from a loaded record.
      		jtxtTipoConvenio.setEnabled(false);
      		jtxtTipoConvenio.setPreferredSize(new Dimension(310, 20));
      		jtxtTipoConvenio.setText("");
      	}
      	return jtxtTipoConvenio;
   	}

   	/**
   	 * Método que retorna o JButtonListSelection jbtnPesqTipoConvenio.
   	 * 
   	 * @return JButtonListSelection
   	 */
   	public JButtonListSelection getJbtnPesqTipoConvenio()
   	{

		if (jbtnPesqTipoConvenio == null)
		{
			// Command LIST_TIPO_CONVENIO ties this button to the matching branches of
			// recieveObjectFromTable and deselectObjectFromTable.
			jbtnPesqTipoConvenio = new JButtonListSelection(
					             super.getListRequiredActionListener(
					            		"LIST_TIPO_CONVENIO", new int []{200, 800}),
					            "Pesquisa Tipo de Convênio", "LIST_TIPO_CONVENIO");
		}
		return jbtnPesqTipoConvenio;
	}

	/**
   	 * getJtxtTextoJuridico
   	 * 
   	 * @return JTextField
   	 */
	public JTextField getJtxtTextoJuridico()
	{
		if (jtxtTextoJuridico == null)
		{
			jtxtTextoJuridico = new JTextField();
			// Disabled like the type field; getConvenio also uses its text as the convênio number.
			jtxtTextoJuridico.setEnabled(false);
			jtxtTextoJuridico.setPreferredSize(new Dimension(310, 20));
			jtxtTextoJuridico.setText("");
		}

		return jtxtTextoJuridico;
	}

   	/**
   	 * getJbtnPesqTextoJuridico
   	 * 
   	 * @return JButtonListSelection
   	 */
   	public JButtonListSelection getJbtnPesqTextoJuridico()
	{
      	if (jbtnPesqTextoJuridico == null)
     	{
      		// The LIST_TEXTO_JURIDICO_CONVENIO command sends the chosen TextoJuridico back to
      		// recieveObjectFromTable.
      		jbtnPesqTextoJuridico = new JButtonListSelection(
                     super.getListRequiredActionListener(
                    		 "LIST_TEXTO_JURIDICO_CONVENIO", new int[]
                                                {300,300,400}),
                    "Pesquisa Texto Jurídico", "LIST_TEXTO_JURIDICO_CONVENIO");
      	}
      	return jbtnPesqTextoJuridico;
	}

	/**
	 * getJtxaDescricaoObjeto
	 * 
	 * @return JTextArea
	 */
	public JTextArea getJtxaDescricaoObjeto()
	{
		if (jtxaDescricaoObjeto == null)
		{
			// Created as a JLengthTextArea with 255 as its argument; 2 rows by 46 columns set its
			// preferred size inside the scroll pane.
			jtxaDescricaoObjeto = new JLengthTextArea(255);
			jtxaDescricaoObjeto.setRows(2);
			jtxaDescricaoObjeto.setColumns(46);
			jtxaDescricaoObjeto.setText("");
		}

		return jtxaDescricaoObjeto;
	}

	/**
	 * getJtxaNomeResponsavel
	 * 
	 * @return JTextArea
	 */
	public JTextArea getJtxaNomeResponsavel()
	{
		if (jtxaNomeResponsavel == null)
		{
			// Built the same way as the description area, but with 100 as the argument.
			jtxaNomeResponsavel = new JLengthTextArea(100);
			jtxaNomeResponsavel.setRows(2);
			jtxaNomeResponsavel.setColumns(46);
			jtxaNomeResponsavel.setText("");
		}

		return jtxaNomeResponsavel;
	}

	/**
	 * getJtxaNumeroEmpenho
	 * 
	 * @return JTextArea
	 */
	public JTextArea getJtxaNumeroEmpenho()
	{
		if (jtxaNumeroEmpenho == null)
		{
			// Created on first use even when getPnlCadastro skips or hides the empenho row, so
			// clearFields and getConvenio can still read it.
			jtxaNumeroEmpenho = new JLengthTextArea(100);
			jtxaNumeroEmpenho.setRows(2);
			jtxaNumeroEmpenho.setColumns(46);
			jtxaNumeroEmpenho.setText("");
		}

		return jtxaNumeroEmpenho;
	}

	/**
	 * getPnlDataAssinatura
	 * 
	 * @return PnlDateChooser
	 */
	public PnlDateChooser getPnlDataAssinatura()
	{
		if (pnlDataAssinatura == null)
		{
			// The text child (component 0) is made non-focusable, so focus for date errors goes to
			// component 1, which pocisionaFocusPosErro casts to a JButton.
			pnlDataAssinatura = new PnlDateChooser();
			((JTextField) pnlDataAssinatura.getComponent(0)).setFocusable(false);
		}
		return pnlDataAssinatura;
	}

	/**
	 * getPnlDataFim
	 * 
	 * @return JPanel
	 */
	private JPanel getPnlDataFim()
	{
		if(pnlDataFim == null)
		{
			// Wraps the end-of-validity chooser with its own label in a two-cell panel, so the
			// pair fits in one cell of the main grid.
			JLabel jlblDataFimVigencia = new JLabel(MessagesApplication.getString("PnlCadConvenio.6"));
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			pnlDataFim = new JPanel();
			pnlDataFim.setLayout(new GridBagLayout());
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.anchor = GridBagConstraints.EAST;
			gridBagConstraints.fill = GridBagConstraints.NONE;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlDataFim.add(jlblDataFimVigencia, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			pnlDataFim.add(getPnlDataFimVigencia(), gridBagConstraints);
		}
		return pnlDataFim;
	}

	/**
	 * getPnlDataFimVigencia
	 * 
	 * @return PnlDateChooser
	 */
	public PnlDateChooser getPnlDataFimVigencia()
	{
		if (pnlDataFimVigencia == null)
		{
			pnlDataFimVigencia = new PnlDateChooser();
			((JTextField) pnlDataFimVigencia.getComponent(0)).setFocusable(false);
		}
		return pnlDataFimVigencia;
	}

	/**
	 * getJtxtValorConvenio
	 * 
	 * @return JNumberTextField
	 */
	public JNumberTextField getJtxtValorConvenio()
	{
		if (jtxtValorConvenio == null)
		{
			// Created with 4 as its argument and left enabled; getConvenio reads it through
			// getNumber and turns empty text into 0.0.
			jtxtValorConvenio = new JNumberTextField(4);
			jtxtValorConvenio.setEnabled(true);
			jtxtValorConvenio.setPreferredSize(new Dimension(155, 20));
			jtxtValorConvenio.setText("");
		}

		return jtxtValorConvenio;
	}

	/**
	 * getPnlDataAutorizacao
	 * 
	 * @return JPanel
	 */
	private JPanel getPnlDataAutorizacao()
	{
		if(pnlDataAutorizacao == null)
		{
			// Same label-plus-chooser wrapper as getPnlDataFim, used here for the executive
			// authorization date.
			JLabel jlblDataAutorizacaoExec = new JLabel(MessagesApplication.getString("PnlCadConvenio.9"));
			GridBagConstraints gridBagConstraints = new GridBagConstraints();

			pnlDataAutorizacao = new JPanel();
			pnlDataAutorizacao.setLayout(new GridBagLayout());
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.anchor = GridBagConstraints.EAST;
			gridBagConstraints.fill = GridBagConstraints.NONE;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlDataAutorizacao.add(jlblDataAutorizacaoExec, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			pnlDataAutorizacao.add(getPnlDataAutorizacaoExec(), gridBagConstraints);
		}
		return pnlDataAutorizacao;
	}

	/**
	 * getPnlDataAutorizacaoExec
	 * 
	 * @return PnlDateChooser
	 */
	public PnlDateChooser getPnlDataAutorizacaoExec()
	{
		if (pnlDataAutorizacaoExec == null)
		{
			// Set up like the other date choosers; postInitialize and habilitaCampos disable this
			// one unless esferaEnte is 1.
			pnlDataAutorizacaoExec = new PnlDateChooser();
			((JTextField) pnlDataAutorizacaoExec.getComponent(0)).setFocusable(false);
		}
		return pnlDataAutorizacaoExec;
	}

	/**
	 * obtemCompetencia
	 * 
	 */
	public void obtemCompetencia()
	{
		// Copies the released competência's number, plus its end and start dates as strings made
		// by Util.formataDataAAAAMMDD; getConvenio passes all three on before validating, and
		// formataConvenio compares the number with a record's competência.
		numCompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		dataCompetencia = Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia());
		dataInicioCompetencia = Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getInicioCompetencia()); 
	}

	/**
	 * obtemEsferaEnte
	 * 
	 */
	public void obtemEsferaEnte()
	{
		// Reads the numeric esfera type of the logged-in ente; only the value 1 enables the
		// executive authorization date.
		esferaEnte = super.getEnteLogado().getTipoEsfera().getTipoEsfera();
	}

	/**
	 * setIdConvenio
	 * 
	 * @param idConvenio
	 * 			   long
	 */
	public void setIdConvenio(long idConvenio)
	{
		// getConvenio copies this id into the Convenio when it is nonzero; clearFields resets it
		// to 0.
		this.idConvenio = idConvenio; 
	}

	/**
	 * formataConvenio
	 * 
	 * @param convenio
	 * 			   Convenio
	 */
	public void formataConvenio(Convenio convenio)
	{	
		// The record must carry a TipoConvenio and a TextoJuridico, since both are read with no
		// null check; they are kept so getConvenio can send them back, and their text is built as
		// in recieveObjectFromTable.
		idConvenio = convenio.getId();
		tipoConvenio = convenio.getTipoConvenio();
		getJtxtTipoConvenio().setText(new StringBuffer(String.valueOf(tipoConvenio.getCodigoTipoConvenio()))
                                                              .append(" - ").append(tipoConvenio.getDescricaoTipoConvenio()).toString());
		getJtxtTipoConvenio().select(0, 0);
		textoJuridico = convenio.getTextoJuridico();
		getJtxtTextoJuridico().setText(convenio.getTextoJuridico().getNumeroLegislacao());
		getJtxtTextoJuridico().select(0, 0);
		// Null texts become empty strings, so nothing from a previous record stays visible.
		if (convenio.getDescricaoObjeto() != null)
		{
			getJtxaDescricaoObjeto().setText(convenio.getDescricaoObjeto());
		}
		else
		{
			getJtxaDescricaoObjeto().setText("");
		}
		if (convenio.getNomeResponsavelJuridico() != null)
		{
			getJtxaNomeResponsavel().setText(convenio.getNomeResponsavelJuridico());
		}
		else
		{
			getJtxaNomeResponsavel().setText("");
		}
		if (!String.valueOf(convenio.getValorConvenio()).equals(null))
		{
			getJtxtValorConvenio().setText(Util.formataCurrency(convenio.getValorConvenio()));
		}
		else
		{
			getJtxtValorConvenio().setText("");
		}
		// A missing date clears the chooser's text field, and getConvenio later reads empty text
		// as no date.
		if (convenio.getDataAssinatura() != null)
		{
			pnlDataAssinatura.setDate(convenio.getDataAssinatura());
		}
		else
		{
			((JTextField) pnlDataAssinatura.getComponent(0)).setText("");
		}
		if (convenio.getDataFimVigencia() != null)
		{
			pnlDataFimVigencia.setDate(convenio.getDataFimVigencia());
		}
		else
		{
			((JTextField) pnlDataFimVigencia.getComponent(0)).setText("");
		}
		if (convenio.getDataAutorizacaoExecutivo() != null)
		{
			pnlDataAutorizacaoExec.setDate(convenio.getDataAutorizacaoExecutivo());
		}
		else
		{
			((JTextField) pnlDataAutorizacaoExec.getComponent(0)).setText("");
		}
		String numEmpenho = convenio.getNumeroEmpenho();
		getJtxaNumeroEmpenho().setText(numEmpenho != null && !numEmpenho.equals("") ? numEmpenho : null);
		// Appends the record's competência to the window title; clearFields strips it again.
		super.getFrmGeneric().setTitle(Util.formataTituloCompetencia(super.getFrmGeneric().getTitle(), convenio.getCompetencia()));
		// The texto jurídico lookup is locked for every loaded record, so that selection cannot
		// change while editing.
		protegeCampoChave();

		// A record whose competência differs from the released one (for example, record 3 while
		// numCompetencia is 4) gets all five toolbar actions disabled and its fields locked, and
		// stays view-only until clearFields.
		if (numCompetencia != convenio.getCompetencia())
		{
			super.setNovaEnable(false);
			super.setIncluirEnable(false);
			super.setAlterarEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);
			protegeCampos();
		}
	}

	/**
	 * protegeCampoChave
	 * 
	 */
	public void protegeCampoChave()
	{
		getJbtnPesqTextoJuridico().setEnabled(false);
	}

	/**
	 * protegeCampos
	 * 
	 */
	public void protegeCampos()
	{
		// Locks each editable field and the INC_TEXTO_JURIDICO extra button; protegeCampoChave
		// locks the key lookup separately.
		getJbtnPesqTipoConvenio().setEnabled(false);
		getJtxaDescricaoObjeto().setEnabled(false);
		getJtxaNomeResponsavel().setEnabled(false);
		getPnlDataAssinatura().setEnabled(false);
		getPnlDataFimVigencia().setEnabled(false);
		getJtxtValorConvenio().setEnabled(false);
		getPnlDataAutorizacaoExec().setEnabled(false);
		getJtxaNumeroEmpenho().setEnabled(false);
		super.getAdditionalButton("INC_TEXTO_JURIDICO").setEnabled(false);
	}

	/**
	 * habilitaCampos
	 * 
	 */
	public void habilitaCampos()
	{
		getJbtnPesqTextoJuridico().setEnabled(true);
		getJbtnPesqTipoConvenio().setEnabled(true);
		getJtxaDescricaoObjeto().setEnabled(true);
		getJtxaNomeResponsavel().setEnabled(true);
		getPnlDataAssinatura().setEnabled(true);
		getPnlDataFimVigencia().setEnabled(true);
		getJtxtValorConvenio().setEnabled(true);
		// The executive authorization date follows the esfera rule from postInitialize instead of
		// always being enabled.
		getPnlDataAutorizacaoExec().setEnabled(esferaEnte == 1L);
		getJtxaNumeroEmpenho().setEnabled(true);
		this.getJbtnSuperior().setEnabled(true);
		super.getAdditionalButton("INC_TEXTO_JURIDICO").setEnabled(true);
	}

	/**
	 * getDataCompetencia
	 * 
	 * @return dataCompetencia
	 * 			 String
	 */
	public String getDataCompetencia()
	{
		return this.dataCompetencia;
	}

	/**
	 * getConvenio
	 * 
	 * @param isValidacao
	 * 			   booleano
	 * @return Convenio
	 * 
	 * @throws SfingeValidateException
	 */
	public Convenio getConvenio(boolean isValidacao)
		throws SfingeValidateException
	{
		// Every call builds a fresh Convenio; when isValidacao is false it carries only the id, if
		// one is set.
		Convenio convenio = new Convenio();

		// An id of 0 marks a new record, so no id is set.
		if (idConvenio != 0)
		{
			convenio.setId(idConvenio);
		}
		if (isValidacao == true)
		{
			// The convênio number is taken from the texto jurídico field's text.
			convenio.setNumeroConvenio(getJtxtTextoJuridico().getText().trim());
			Convenio convenioSuperior = null;
			// A superior is attached only when its field shows text, and it holds just
			// idConvenioSuperior; for example, an id of 57 gives a Convenio with id 57 and nothing
			// else set here.
			if (!this.getJtxtSuperior().getText().trim().equals(""))
			{
				convenioSuperior = new Convenio();
				convenioSuperior.setId(idConvenioSuperior);
			}
			convenio.setConvenioSuperior(convenioSuperior);
			convenio.setDescricaoObjeto(getJtxaDescricaoObjeto().getText().trim());
			convenio.setNomeResponsavelJuridico(getJtxaNomeResponsavel().getText().trim());
			convenio.setTipoConvenio(tipoConvenio);
	  		convenio.setTextoJuridico(textoJuridico);
			// The competência is stored as an int; Integer.parseInt throws NumberFormatException
			// if numCompetencia is outside the int range.
			convenio.setCompetencia(Integer.parseInt(String.valueOf(numCompetencia)));
			convenio.setEsferaEnte(esferaEnte);
			convenio.setDataCompetencia(dataCompetencia);
			convenio.setDataInicioCompetencia(dataInicioCompetencia);
			String numEmpenho = getJtxaNumeroEmpenho().getText();
			// Empty or whitespace-only empenho text is sent as null; anything else is trimmed.
			convenio.setNumeroEmpenho(numEmpenho != null && !numEmpenho.trim().equals("") ? numEmpenho.trim() : null);

			// Empty date text means no date, otherwise the chooser's date is used; the same rule
			// applies to all three dates.
			if (((JTextField) pnlDataAssinatura.getComponent(0)).getText().equals(""))
			{
				convenio.setDataAssinatura(null);
			}
			else
			{
				convenio.setDataAssinatura(getPnlDataAssinatura().getDate());
			}
			if (((JTextField) pnlDataFimVigencia.getComponent(0)).getText().equals(""))
			{
				convenio.setDataFimVigencia(null);
			}
			else
			{
				convenio.setDataFimVigencia(getPnlDataFimVigencia().getDate());
			}
			if (((JTextField) pnlDataAutorizacaoExec.getComponent(0)).getText().equals(""))
			{
				convenio.setDataAutorizacaoExecutivo(null);
			}
			else
			{
				convenio.setDataAutorizacaoExecutivo(getPnlDataAutorizacaoExec().getDate());
			}
			// Empty value text is sent as 0.0.
			if (getJtxtValorConvenio().getText().trim().equals(""))
			{
				convenio.setValorConvenio(0.0);
			}
			else
			{
				try
				{
					// getNumber's result is turned into a string and parsed as a double; if either
					// step throws, the stack trace is printed and setValorConvenio is not called.
					convenio.setValorConvenio(Double.parseDouble(String.valueOf(getJtxtValorConvenio().getNumber())));
				} catch (NumberFormatException e)
				{
					e.printStackTrace();
				} catch (ParseException e)
				{
					e.printStackTrace();
				}
			}
			// validate may throw SfingeValidateException to the caller, which can then focus the
			// matching field through pocisionaFocusPosErro.
			convenio.validate();
		}
		return convenio;
	}

	/**
	 * pocisionaFocusInicial
	 * 
	 */
	public void pocisionaFocusInicial()
	{
		((JButton)this.jbtnPesqTipoConvenio.getComponent(0)).requestFocus();
	}

	/**
	 * pocisionaFocusPosErro
	 * 
	 * @param codigoErro
	 * 			   long
	 */
	public void pocisionaFocusPosErro(long codigoErro )
	{
		// Maps each validation code to a field: the texto jurídico and type lookups get focus
		// through their inner button, the text areas and value field directly, and the three dates
		// through their chooser button. Codes not listed leave focus where it is.
		if (codigoErro == 2210)
		{
			((JButton) this.jbtnPesqTextoJuridico.getComponent(0)).requestFocus();
		}
		else if (codigoErro == 2209)
		{
			((JButton) this.jbtnPesqTipoConvenio.getComponent(0)).requestFocus();
		}
		else if (codigoErro == 2202)
		{
			this.jtxaDescricaoObjeto.requestFocus();
		}
		else if (codigoErro == 2203)
		{
			this.jtxaNomeResponsavel.requestFocus();
		}
		else if ((codigoErro == 2204) || (codigoErro == 2212))
		{
			((JButton) this.pnlDataAssinatura.getComponent(1)).requestFocus();
		}
		else if ((codigoErro == 2205) || (codigoErro == 2213))
		{
			((JButton) this.pnlDataFimVigencia.getComponent(1)).requestFocus();
		}
		else if (codigoErro == 2206)
		{
			this.jtxtValorConvenio.requestFocus();
		}
		else if ((codigoErro == 2208) || (codigoErro == 2211))
		{
			((JButton) this.pnlDataAutorizacaoExec.getComponent(1)).requestFocus();
		}
	}

	/**
	 * removeAll
	 * 
	 * @see javax.swing.JComponent#removeAll()
	 */
	public void removeAll()
	{
		// super.removeAll detaches this panel's children first; each cached component then loses
		// its listeners and its own children as well.
		super.removeAll();
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(this.pnlConvenio.getViewport());
		SwingUtils.removeAllListeners(this.pnlConvenio);
		SwingUtils.removeAllListeners(this.pnlCadastro);
		SwingUtils.removeAllListeners(this.jtxtTipoConvenio);
		SwingUtils.removeAllListeners(this.jbtnPesqTipoConvenio);
		SwingUtils.removeAllListeners(this.jtxtTextoJuridico);
		SwingUtils.removeAllListeners(this.jtxtSuperior);
		SwingUtils.removeAllListeners(this.jbtnPesqTextoJuridico);
		SwingUtils.removeAllListeners(this.jtxaDescricaoObjeto);
		SwingUtils.removeAllListeners(this.jtxaNomeResponsavel);
		SwingUtils.removeAllListeners(this.pnlDataAssinatura);
		SwingUtils.removeAllListeners(this.pnlDataFimVigencia);
		SwingUtils.removeAllListeners(this.jtxtValorConvenio);
		SwingUtils.removeAllListeners(this.pnlDataAutorizacaoExec);

		this.pnlConvenio.removeAll();
		this.pnlCadastro.removeAll();
		this.jtxtTipoConvenio.removeAll();
		this.jbtnPesqTipoConvenio.removeAll();
		this.jtxtTextoJuridico.removeAll();
		this.jtxtSuperior.removeAll();
		this.jbtnPesqTextoJuridico.removeAll();
		this.jtxaDescricaoObjeto.removeAll();
		this.jtxaNomeResponsavel.removeAll();
		this.pnlDataAssinatura.removeAll();
		this.pnlDataFimVigencia.removeAll();
		this.jtxtValorConvenio.removeAll();
		this.pnlDataAutorizacaoExec.removeAll();
	}

	/**
	 * trataErro
	 * 
	 * @param codErro
	 * 			  long
	 */
	public void trataErro(long codErro)
	{
		// Focus always goes first to the texto jurídico lookup; code 1676 also clears the superior
		// selection and moves focus to that lookup's button.
		this.getJbtnPesqTextoJuridico().requestFocus();
		if (codErro == 1676L)
		{
			this.getJtxtSuperior().setText("");
			idConvenioSuperior = 0L;
			((JButton) this.getJbtnSuperior().getComponent(0)).requestFocus();
		}
	}

	/**
	 * getDadosTextoJuridico
	 * 
	 * @param identificador
	 * 			  long
	 */
	private void getDadosTextoJuridico(long identificador)
	{
		// Fetches the whole texto jurídico list through the inherited action and scans it for the
		// matching id.
		List list = new ArrayList();
		ListTableRetornoOK retorno = null;

		try
		{
			retorno = (ListTableRetornoOK) super.executeAction(
					"LIST_TEXTO_JURIDICO_POR_TIPO_TEXTO_NATUREZA");

			// Results are copied into a list first so the scan can index them by position.
			for(Iterator it = retorno.getListResults().iterator();
			              it.hasNext();)
			{
				list.add(it.next());
			}
			for(int i = 0; i < list.size(); i++)
			{
				if(((TextoJuridico) list.get(i)).getId() == identificador)
				{
					this.getJtxtTextoJuridico().setText(((
							      TextoJuridico) list.get(i)).getNumeroLegislacao());
					this.getJtxtTextoJuridico().select(0, 0);
					// Setting i to list.size() ends the loop after the first match; with no match
					// the field keeps its current text.
					i = list.size();
				}
			}
		} catch (SfingeScreenException e)
		{
			// On a SfingeScreenException the stack trace is printed and the field is left as it
			// was.
			e.printStackTrace();
		}
	}

	/**
	 * getDadosConvenioSuperior
	 * 
	 * @param identificador
	 * 			  long
	 */
	private void getDadosConvenioSuperior(long identificador)
	{
		// Same scan as getDadosTextoJuridico, run on the LIST_CONVENIO_SUPERIOR list, showing the
		// matching convênio's number.
		List list = new ArrayList();
		ListTableRetornoOK retorno = null;

		try
		{
			retorno = (ListTableRetornoOK) super.executeAction("LIST_CONVENIO_SUPERIOR");

			for(Iterator it = retorno.getListResults().iterator();
                         it.hasNext();)
			{
				list.add(it.next());
			}
			for(int i = 0; i < list.size(); i++)
			{
				if(((Convenio) list.get(i)).getId() == identificador)
				{   
				   this.getJtxtSuperior().setText(((Convenio) list.get(i)).getNumeroConvenio());
				   this.getJtxtSuperior().select(0, 0);
				   i = list.size();
				}	
			}
		} catch (SfingeScreenException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * preencheDadosConvenio
	 * 
	 * @param convenio
	 * 			  Convenio
	 */
	public void preencheDadosConvenio(Convenio convenio)
	{
		// Unlike formataConvenio, the texto jurídico and superior display texts are looked up by
		// id through the inherited list actions; the key and superior lookups are locked and the
		// type lookup is enabled.
		this.jbtnPesqTextoJuridico.setEnabled(false);
		if (this.isMaiorIgual2009())
		{
			// jbtnSuperior is used directly only when isMaiorIgual2009() holds, the same condition
			// under which getPnlCadastro created it.
			this.jbtnSuperior.setEnabled(false);
		}
		this.jbtnPesqTipoConvenio.setEnabled(true);
		if (convenio != null && convenio.getId() != 0)
		{
			idConvenio = convenio.getId();
		}
		if (convenio.getTextoJuridico() != null)
		{
			this.getDadosTextoJuridico(convenio.getTextoJuridico().getId());
		}
		if (convenio.getConvenioSuperior() != null)
		{
			this.getDadosConvenioSuperior(convenio.getConvenioSuperior().getId());
			// The id is kept even if the scan found no row, so getConvenio sends it as long as the
			// superior field shows text.
			idConvenioSuperior = convenio.getConvenioSuperior().getId();
		} 
		else 
		{
			this.getJtxtSuperior().setText("");
			idConvenioSuperior = 0L;
		}
		this.getJtxaNomeResponsavel().setText(convenio.getNomeResponsavelJuridico());
		this.getJtxaDescricaoObjeto().setText(convenio.getDescricaoObjeto());
		this.getPnlDataAssinatura().setDate(convenio.getDataAssinatura());
		this.getPnlDataFimVigencia().setDate(convenio.getDataFimVigencia());
		this.getPnlDataAutorizacaoExec().setDate(convenio.getDataAutorizacaoExecutivo());
		this.getJtxtValorConvenio().setText(Util.formataCurrency(convenio.getValorConvenio()));
		this.getJtxaNumeroEmpenho().setText(convenio.getNumeroEmpenho());
		super.getFrmGeneric().setTitle(Util.formataTituloCompetencia(super.getFrmGeneric().getTitle(), convenio.getCompetencia()));
	}

	/**
	 * getNumCompetencia
	 * 
	 * @return num
	 * 			 long
	 */
	public long getNumCompetencia()
	{
		return numCompetencia;
	}

	/**
	 * setNumCompetencia
	 * 
	 * @param num
	 * 		   long
	 */
	public void setNumCompetencia(long num)
	{
		// Replaces the number that formataConvenio compares with each record's competência and
		// that getConvenio sends.
		numCompetencia = num;
	}
}
