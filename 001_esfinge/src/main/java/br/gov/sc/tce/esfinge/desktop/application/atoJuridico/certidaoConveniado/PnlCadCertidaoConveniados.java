/*
 * Swing form for entering or editing a certificate held by one participant of a convênio. The
 * constructor reads the `params` table: a `certidaoConveniado` entry switches the panel into edit
 * mode, and the participant and convênio entries feed the read-only header fields.
 * `postInitialize` then loads the released competência, fills the header, and in edit mode loads
 * the stored record, locking its number and type. The certificate type arrives through the
 * `LIST_TIPO_CERTIDAO` list callbacks. `getcertidaoConveniados` builds and validates a fresh bean
 * from the fields, and `pocisionaFocusPosErro` moves focus to the field behind a given error code.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.certidaoConveniado;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoConveniado;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Convenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteConvenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKConvenio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCertidao;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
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
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class PnlCadCertidaoConveniados extends PnlInner
{
	private JScrollPane jPanel = null;	//  @jve:decl-index=0:visual-constraint="1,1"
    private JTextField jtxtConvenio = null;
	private JTextArea jtxaParticipanteConvenio = null;
   private JTextField jtxtTipoCertidao = null;
	private JButtonListSelection jbtnPesqTipoCertidao = null; 
	private JLengthTextField jtxtNumeroCertidao = null;
		
	private PnlDateChooser pnlDataEmissaoCertidao = null;
	private PnlDateChooser pnlDataValidadeCertidao = null;
    private JTextField     jtxtSuperior = null;

	public long identificadorTipoCertidao = 0;
	public long idParticipanteConvenio = 0; 
	/**
	 * Set by `obtemCompetencia` and narrowed to int when stamped on the bean in
	 * `getcertidaoConveniados`.
	 */
	private long numCompetencia = 0;
	private String dataCompetencia = null;	
	
	/**
	 * True while an existing record is being edited; `clearFields` resets it, and `setIsAlterar`
	 * changes it together with the lock state of the number and type controls.
	 */
	boolean isAlterar = false;
	/**
	 * Record under edit, or null for a new entry; `cancelaCertidaoConveniado` uses this null check
	 * to choose between clearing and reloading.
	 */
	private CertidaoConveniado certidaoConveniado = null;
	private ParticipanteConvenio participanteConvenio = null;
    /**
     * Chosen certificate type, set either by the list selection callback or by `carregaDados`, and
     * copied unchanged into the bean built for saving.
     */
    private TipoCertidao tipoCertidao = null;
    private Convenio convenio = null;

	public PnlCadCertidaoConveniados(FrmGeneric frmGeneric, Hashtable params)
	{
		super(frmGeneric);
		// Edit mode depends only on whether this key is present; the participant and convênio keys
		// are read unconditionally and must hold non-null values, because `carregaDadosDefault`
		// dereferences both.
		if (params.get("certidaoConveniado") != null)
		{
			certidaoConveniado = (CertidaoConveniado)params.get("certidaoConveniado");
			isAlterar = true;
		}		
		participanteConvenio = (ParticipanteConvenio)params.get("participantesConvenio");
	    convenio = (Convenio)params.get("convenio");
        // Builds the whole component tree here, so every getter-created component exists before
        // `postInitialize` runs.
        initialize();
	}

	private void initialize()
	{
		add(getJPanel(), null);		
	}

	public void postInitialize()
	{
		// Competência is read first so it is available before any data is shown; the edit-mode
		// load runs last so it can lock the controls that `carregaDadosDefault` leaves untouched.
		obtemCompetencia();
		carregaDadosDefault();
		if (isAlterar)
			carregaDados();
	}	
	
	public GenericPnlInit getPnlInnerInit()
	{
		// `isAlterar` is read at call time, so the descriptor reflects the mode the panel is in at
		// that moment.
		return new GenericPnlInit(true,true,true,false,true,true,"INCLUIR_CERTIDAO_CONVENIADO","ALTERAR_CERTIDAO_CONVENIADO","EXCLUIR_CERTIDAO_CONVENIADO","","CANCELAR_CERTIDAO_CONVENIADO","NOVO_CERTIDAO_CONVENIADO", isAlterar);
	}

	public void enableComponents(boolean flag)
	{
		//Sem efeito neste painel
	}

	public void editableComponents(boolean flag)
	{
		//Sem efeito neste painel
	}

	/**
	 * Returns the form to new-entry mode but keeps the convênio and participant fields, so another
	 * certificate can be entered for the same participant.
	 */
	public void clearFields()
	{
		jtxtTipoCertidao.setText("");
		jtxtNumeroCertidao.setText("");
		((JTextField)pnlDataEmissaoCertidao.getComponent(0)).setText("");
		((JTextField)pnlDataValidadeCertidao.getComponent(0)).setText("");

		certidaoConveniado = null;
		tipoCertidao = null;
		isAlterar = false;
		habilitaCampos();
		// Strips the competência suffix that `carregaDados` appends to the frame title.
		super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));
	}	

	public void recieveObjectFromTable(IListTableObject objectFromTable, String actionList)
	{
		if (actionList.equals("LIST_TIPO_CERTIDAO"))
		{
			tipoCertidao = (TipoCertidao)objectFromTable;
			// Shows the type as code, a dash and the description. For example, code 3 with
			// description "Federal" becomes "3 - Federal". Collapsing the selection at 0 keeps the
			// start of a long text visible.
			getJtxtTipoCertidao().setText(new StringBuffer(String.valueOf(tipoCertidao.getCodigoTipoCertidao())).append(" - ").append(tipoCertidao.getDescricaoTipoCertidao()).toString());
			getJtxtTipoCertidao().select(0,0);			
		}
	}

	/**
	 * Clearing the selection drops both the displayed text and the chosen type, so a later save
	 * carries a null type.
	 */
	public void deselectObjectFromTable(String actionList)
	{
		if (actionList.equals("LIST_TIPO_CERTIDAO"))
		{
			getJtxtTipoCertidao().setText("");
			tipoCertidao = null;
		}
	}
	
	private JScrollPane getJPanel()
	{
		if (jPanel == null)
		{
			jPanel = new JScrollPane(getPnlDetalhe(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		}
		return jPanel;
	}
	
	private JPanel getPnlDetalhe()
	{
		JLabel jlblConvenio = new JLabel(MessagesApplication.getString("PnlCadastroCertidaoConveniados.1"));
		JLabel jlblParticipanteConvenio = new JLabel(MessagesApplication.getString("PnlCadastroCertidaoConveniados.2"));
		JLabel jlblTipoCertidao = new JLabel(MessagesApplication.getString("PnlCadastroCertidaoConveniados.3"));
		JLabel jlblNumeroCertidao = new JLabel(MessagesApplication.getString("PnlCadastroCertidaoConveniados.4"));
		JLabel jlblDataEmissaoCertidao = new JLabel(MessagesApplication.getString("PnlCadastroCertidaoConveniados.5"));
		JLabel jlblDataValidadeCertidao = new JLabel(MessagesApplication.getString("PnlCadastroCertidaoConveniados.6"));
        JLabel jlblConvenioSuperior = new JLabel(MessagesApplication.getString("PnlCadConvenio.10"));
		JScrollPane jscpParticipante = null;

		// One constraints object is reused for every cell, so each block resets gridx, gridy,
		// gridwidth and insets. The WEST anchor is set only once and carries through to every
		// later cell.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		JPanel pnlPrincipal = new JPanel();	
		pnlPrincipal.setLayout(new GridBagLayout());	
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		pnlPrincipal.add(jlblConvenio, gridBagConstraints);  
		
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		pnlPrincipal.add(getJtxtConvenio(), gridBagConstraints);
		
		// The superior-convênio row 1 exists only when this check passes. Without it the grid
		// simply skips from row 0 to row 2.
		if (isMaiorIgual2009())
	    {
	        gridBagConstraints.gridy = 1; 
	        gridBagConstraints.gridx = 0;
	        gridBagConstraints.gridwidth = 1;
	        gridBagConstraints.insets = new Insets(5, 10, 5, 5);
	        pnlPrincipal.add(jlblConvenioSuperior, gridBagConstraints);
	        
	        gridBagConstraints.gridy = 1; 
	        gridBagConstraints.gridx = 1;
	        // The superior field spans three columns, while every other value cell spans one.
	        gridBagConstraints.gridwidth = 3;
	        gridBagConstraints.insets = new Insets(5, 10, 5, 5);
	        pnlPrincipal.add(getJtxtSuperior(), gridBagConstraints);
	    } 		
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		pnlPrincipal.add(jlblParticipanteConvenio, gridBagConstraints); 
		
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		// The participant text area always shows a vertical scrollbar and never a horizontal one.
		// With line wrapping on, long names wrap inside its 2 rows.
		jscpParticipante = new JScrollPane(getJtxaParticipanteConvenio(), JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		pnlPrincipal.add(jscpParticipante, gridBagConstraints);
		getJtxaParticipanteConvenio().setLineWrap(true);

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		pnlPrincipal.add(jlblTipoCertidao, gridBagConstraints); 
		
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		pnlPrincipal.add(getJtxtTipoCertidao(), gridBagConstraints);  

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 1;
		// The search button shares the type field's cell (column 1, row 3). The left inset of 334
		// pushes it past the 310-px field and that field's own 10-px left inset.
		gridBagConstraints.insets = new Insets(0, 334, 0, 5);
		pnlPrincipal.add(getJbtnPesqTipoCertidao(), gridBagConstraints);  
				
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		pnlPrincipal.add(jlblNumeroCertidao, gridBagConstraints); 
		
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		pnlPrincipal.add(getjtxtNumeroCertidao(), gridBagConstraints);  

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		pnlPrincipal.add(jlblDataEmissaoCertidao, gridBagConstraints); 
		
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 5);
		pnlPrincipal.add(getPnlDataEmissaoCertidao(), gridBagConstraints);  
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		pnlPrincipal.add(jlblDataValidadeCertidao, gridBagConstraints); 
		
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 5);
		pnlPrincipal.add(getPnlDataValidadeCertidao(), gridBagConstraints); 
		return pnlPrincipal;		
	}	
	
    
    public JTextField getJtxtSuperior()
    {
        if (jtxtSuperior == null)
        {
            jtxtSuperior = new JTextField();
            jtxtSuperior.setPreferredSize(new Dimension(310, 20));
            jtxtSuperior.setText("");
            jtxtSuperior.setEnabled(false);  
        }
        return jtxtSuperior;
    }	
	
	public JTextField getJtxtConvenio()
	{
		if (jtxtConvenio == null)
		{
			jtxtConvenio = new JTextField();						
			jtxtConvenio.setEnabled(false);
			jtxtConvenio.setPreferredSize(new Dimension(310, 20));
			jtxtConvenio.setText("");
	        // Creates the superior field early when the check passes, so `carregaDadosDefault` and
	        // `getConvenio` can write to the `jtxtSuperior` field directly. `getJtxtSuperior` then
	        // returns this same instance instead of building a second one.
	        if (isMaiorIgual2009()&&jtxtSuperior == null)
	        {
	            jtxtSuperior = new JTextField();
	            jtxtSuperior.setEnabled(false);
	            jtxtSuperior.setPreferredSize(new Dimension(310, 20));
	            jtxtSuperior.setText("");
	        }			
		}
		return jtxtConvenio;
	}

	public JTextArea getJtxaParticipanteConvenio()
	{
		if (jtxaParticipanteConvenio == null)
		{
			jtxaParticipanteConvenio = new JLengthTextArea(100);
			jtxaParticipanteConvenio.setRows(2);
			jtxaParticipanteConvenio.setColumns(46);
			jtxaParticipanteConvenio.setText("");
			jtxaParticipanteConvenio.setEnabled(false);
		}
		return jtxaParticipanteConvenio;
	}	
	
	public JTextField getJtxtTipoCertidao()
	{
		if (jtxtTipoCertidao == null)
		{
			jtxtTipoCertidao = new JTextField();						
			jtxtTipoCertidao.setEnabled(false);
			jtxtTipoCertidao.setPreferredSize(new Dimension(310, 20));
			jtxtTipoCertidao.setText("");
		}
		return jtxtTipoCertidao;
	}
	
	public JButtonListSelection getJbtnPesqTipoCertidao()
	{
		if (jbtnPesqTipoCertidao == null)
		{
			// The action name here must match the string tested in `recieveObjectFromTable` and
			// `deselectObjectFromTable`, or the chosen type is never received.
			jbtnPesqTipoCertidao = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_CERTIDAO", new int []    
			                   	{ 200, 800 }), "Pesquisa Tipo de Certid\u00e3o", "LIST_TIPO_CERTIDAO");
		}
		return jbtnPesqTipoCertidao;
	}
	
	public JLengthTextField getjtxtNumeroCertidao()
	{
		if (jtxtNumeroCertidao == null)
		{	
		    // The length limit depends on the competência year: 16 characters for 2005 and 25 for
		    // 2006 onward, with a wider field for the larger limit.
		    if (super.is2005())
			{
				jtxtNumeroCertidao = new JLengthTextField(16);						
				jtxtNumeroCertidao.setPreferredSize(new Dimension(110, 20));
			}
			else if (super.isMaiorIgual2006())
			{
				jtxtNumeroCertidao = new JLengthTextField(25);						
				jtxtNumeroCertidao.setPreferredSize(new Dimension(160, 20));
			}		    
			jtxtNumeroCertidao.setEnabled(true);
			jtxtNumeroCertidao.setText("");

		}
		return jtxtNumeroCertidao;
	}
	
	public PnlDateChooser getPnlDataEmissaoCertidao()
	{
		if (pnlDataEmissaoCertidao == null)
		{
			// Component 0 of the chooser is its text field, made non-focusable here; the
			// error-focus method sends focus to component 1 instead.
			pnlDataEmissaoCertidao = new PnlDateChooser();			
			((JTextField)pnlDataEmissaoCertidao.getComponent(0)).setFocusable(false);
		}
		return pnlDataEmissaoCertidao;
	}

	public PnlDateChooser getPnlDataValidadeCertidao()
	{
		if (pnlDataValidadeCertidao == null)
		{
			pnlDataValidadeCertidao = new PnlDateChooser();
			((JTextField)pnlDataValidadeCertidao.getComponent(0)).setFocusable(false);
		}
		return pnlDataValidadeCertidao;
	}
	
	public void obtemCompetencia()
	{
		numCompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		// Stores the final date of the released competência in year-month-day form.
		dataCompetencia = Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia());
	}
	
	public String getDataCompetencia()
	{
		return dataCompetencia;
	}
 	
	public long getIdCertidaoConveniadoExclusao()
	{
		// Valid only when a record is loaded, since `certidaoConveniado` is dereferenced without a
		// check.
		return certidaoConveniado.getId(); 
	}
			
	/**
	 * Discards any unsaved edits: a new entry is wiped, while an edited record is reloaded from
	 * its stored values.
	 */
	public void cancelaCertidaoConveniado()
	{
		if (certidaoConveniado == null)
			clearFields();
		else
			carregaDados();
	}
	
	/**
	 * Always returns a new bean, never the loaded record. In edit mode the stored id and number
	 * are copied, so the save targets the existing record, and the disabled number field is
	 * ignored.
	 */
	public CertidaoConveniado getcertidaoConveniados() throws SfingeValidateException
	{
		CertidaoConveniado certidaoConveniadoGravacao = new CertidaoConveniado();
		
		if(isAlterar)
		{
			certidaoConveniadoGravacao.setTipoCertidao(tipoCertidao);
			certidaoConveniadoGravacao.setId(certidaoConveniado.getId());
			certidaoConveniadoGravacao.setNumeroCertidao(certidaoConveniado.getNumeroCertidao());
		}
		else
		{
			certidaoConveniadoGravacao.setTipoCertidao(tipoCertidao);
			certidaoConveniadoGravacao.setNumeroCertidao(jtxtNumeroCertidao.getText().trim());
		}
		
		certidaoConveniadoGravacao.setParticipanteConvenio(participanteConvenio);
		// An empty date text yields a null date instead of asking the chooser for a value, which
		// leaves the emptiness check to `validate`.
		if (!((JTextField)pnlDataEmissaoCertidao.getComponent(0)).getText().trim().equals(""))
			certidaoConveniadoGravacao.setDataEmissaoCertidao(pnlDataEmissaoCertidao.getDate());
		else
			certidaoConveniadoGravacao.setDataEmissaoCertidao(null);

		if (!((JTextField)pnlDataValidadeCertidao.getComponent(0)).getText().trim().equals(""))
			certidaoConveniadoGravacao.setDataValidadeCertidao(pnlDataValidadeCertidao.getDate());			
		else
			certidaoConveniadoGravacao.setDataValidadeCertidao(null);		

		certidaoConveniadoGravacao.setCompetencia((int)numCompetencia);
		// Throws `SfingeValidateException` when the assembled bean is rejected, in which case no
		// bean is returned.
		certidaoConveniadoGravacao.validate();
				
		return certidaoConveniadoGravacao;
	}
	
	/**
	 * Maps error codes to fields: 2508 to the type search button, 2509 to the number, 2510 and
	 * 2512 to the emission date, and 2511 and 2513 to the validity date. Any other code leaves
	 * focus where it is.
	 */
	public void pocisionaFocusPosErro(long codigoErro)
	{
		if (codigoErro == 2508L)	
			((JButton)jbtnPesqTipoCertidao.getComponent(0)).requestFocus();
		else if (codigoErro == 2509L)		
			jtxtNumeroCertidao.requestFocus();
		else if (codigoErro == 2510L || codigoErro == 2512L)		
			pnlDataEmissaoCertidao.getComponent(1).requestFocus();
		else if (codigoErro == 2511L || codigoErro == 2513L)
			pnlDataValidadeCertidao.getComponent(1).requestFocus();
	}
	
	public void posicionaFocusInicial()
	{
		((JButton)jbtnPesqTipoCertidao.getComponent(0)).requestFocus();	
	}
	
	public void carregaDados()
	{
		// Number and type identify the stored record, so they are shown but locked. Dates stay
		// editable.
		getjtxtNumeroCertidao().setText(certidaoConveniado.getNumeroCertidao());
		getjtxtNumeroCertidao().setEnabled(false);
		getJbtnPesqTipoCertidao().setEnabled(false);		
		
		tipoCertidao = certidaoConveniado.getTipoCertidao();
		// Needs the stored record to carry a type, since it is dereferenced without a null check.
		getJtxtTipoCertidao().setText(new StringBuffer(String.valueOf(tipoCertidao.getCodigoTipoCertidao())).append(" - ").append(tipoCertidao.getDescricaoTipoCertidao()).toString());
		getJtxtTipoCertidao().select(0,0);
		
		pnlDataEmissaoCertidao.setDate(certidaoConveniado.getDataEmissaoCertidao());
		pnlDataValidadeCertidao.setDate(certidaoConveniado.getDataValidadeCertidao());		
		// Appends the record's own competência to the frame title; `clearFields` removes it again.
		super.getFrmGeneric().setTitle(Util.formataTituloCompetencia(super.getFrmGeneric().getTitle(), certidaoConveniado.getCompetencia()));
	}

	public void setIsAlterar(boolean isAlteracao)
	{
		isAlterar = isAlteracao;
		getjtxtNumeroCertidao().setEnabled(!isAlterar);
		getJbtnPesqTipoCertidao().setEnabled(!isAlterar);
	}
	
	public void carregaDadosDefault()
	{
		// Writes to `jtxtSuperior` directly, which relies on `getJtxtConvenio` having created it
		// when the 2009 check holds. With no superior convênio the field shows an empty string.
		getJtxtConvenio().setText(convenio.getNumeroConvenio());
		if (isMaiorIgual2009())
        {
            Convenio superior = convenio.getConvenioSuperior();
            jtxtSuperior.setText(superior!=null?superior.getNumeroConvenio():"");
        }
		getJtxaParticipanteConvenio().setText(participanteConvenio.getNomeParticipante());
	}	
	
	/**
	 * Locks only the two date choosers; the number and type controls keep their current state.
	 */
	public void protegeCampos()
	{
		pnlDataEmissaoCertidao.setEnabled(false);
		pnlDataValidadeCertidao.setEnabled(false);
	}
	
	/**
	 * Unlocks every editable control, including the number and type that `carregaDados` locks.
	 */
	public void habilitaCampos()
	{
		jtxtNumeroCertidao.setEnabled(true);
		jbtnPesqTipoCertidao.setEnabled(true);
		pnlDataEmissaoCertidao.setEnabled(true);
		pnlDataValidadeCertidao.setEnabled(true);
	}	
	
	/**
	 * Each getter creates its component if it does not exist yet, so cleanup never meets a null
	 * field. Listeners are removed before children so nothing fires during teardown.
	 */
	public void removeAll()
	{
		super.removeAll();
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(getJbtnPesqTipoCertidao());
		SwingUtils.removeAllListeners(getJtxtConvenio());
		SwingUtils.removeAllListeners(getJtxaParticipanteConvenio());
		SwingUtils.removeAllListeners(getJtxtTipoCertidao());
		SwingUtils.removeAllListeners(getjtxtNumeroCertidao());
		SwingUtils.removeAllListeners(getPnlDataEmissaoCertidao());
		SwingUtils.removeAllListeners(getPnlDataValidadeCertidao());
		SwingUtils.removeAllListeners(getJtxtSuperior());
		SwingUtils.removeAllListeners(getJPanel());
	    getJbtnPesqTipoCertidao().removeAll();
		getJtxtConvenio().removeAll();
		getJtxaParticipanteConvenio().removeAll();
		getJtxtTipoCertidao().removeAll();
		getjtxtNumeroCertidao().removeAll();
		getPnlDataEmissaoCertidao().removeAll();
		getPnlDataValidadeCertidao().removeAll();
		getJPanel().removeAll();
		getJtxtSuperior().removeAll();
	}

	public void setCertidaoConveniado(CertidaoConveniado certidaoConveniado) {
		this.certidaoConveniado = certidaoConveniado;
	}

	public long getNumCompetencia() {
		return numCompetencia;
	}
	
	/**
	 * Fetches every convênio through the `PRI_LIST_CONVENIO` action and shows the one whose id
	 * equals the participant's convênio id. Null entries are skipped, and the loop stops at the
	 * first match. The local variable shadows the `convenio` field, which stays unchanged.
	 */
	@SuppressWarnings("unchecked")
	public void getConvenio()
	{
	    try
	    {
	        RetornoOKConvenio retorno = (RetornoOKConvenio)super.executeAction("PRI_LIST_CONVENIO");
	        for (Iterator it = retorno.getLstConvenio().iterator(); it.hasNext() ;)
            {
                Convenio convenio = (Convenio) it.next();
                if (convenio != null)
                {
                    // Requires the participant to reference a convênio; if none matches, both
                    // fields keep their previous text.
                    if (convenio.getId() == participanteConvenio.getConvenio().getId())
                    {
                        jtxtConvenio.setText(convenio.getNumeroConvenio());
                        if (isMaiorIgual2009())
                        {
                            Convenio superior = convenio.getConvenioSuperior();
                            jtxtSuperior.setText(superior!=null?superior.getNumeroConvenio():"");
                        }
                        break;
                    }
                }
            }
	    }
	    catch (SfingeScreenException e)
	    {
	        // A screen exception is only printed, leaving both fields as they were.
	        e.printStackTrace();
	    }
	}
}
