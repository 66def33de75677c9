/*
 * Swing form panel for entering or editing one bid item (ItemLicitacao), built once in the
 * constructor as a GridBagLayout grid of labelled fields whose rows depend on isMaiorIgual2011()
 * and isMaiorIgual2012(). Fields are filled either from the held itemLicitacao (carregaDados) or
 * from a record fetched through the GET_ITEM_LICITACAO action (obtemItemLicitacao).
 * getItemLicitacao reads the fields back into a new ItemLicitacao, attaches the held
 * ProcessoLicitatorio and the released competência, and validates it. The held item's id tells a
 * new record (0) from an existing one, and both the id and the item's competência decide the frame
 * title.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.itemLicitacao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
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

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class PnlCadItemLicitacao extends PnlInner
{
    private static final long serialVersionUID = -3118035907933881077L;

    /**
     * Outer container added to this panel by initialize; it holds only pnlCadastro.
     */
    private JPanel pnlItemLicitacao                      = null;

    private JPanel pnlCadastro                           = null;

    private JTextField jtxtProcessoLicitatorio           = null;

    private JTextArea jtxtDescricaoItem                  = null;

    private JScrollPane scrollPaneDescricao              = null;
    
    /**
     * Package-private, unlike the other fields, so code in the same package can reach it directly;
     * it is created by getJtxtQuantidadeSolicitada during layout.
     */
    JNumberTextField jtxtQuantidadeSolicitada            = null;

    private PnlDateChooser pnlDataHomologacao            = null;

    private JNumberTextField jtxtNumeroLote              = null;

    private JTextField jtxtDescUnidadeMedida             = null;

    private JNumberTextField jtxtNumeroSeqItem           = null;
    
    private JNumberTextField jtxtValorEstimadoPorItem    = null;

    /**
     * Only stored and returned through its accessors; no method here reads it.
     */
    private long idProcessoLicitatorio                   = 0;

    /**
     * Set from the incoming item's id in the constructor; the methods that build ItemLicitacao
     * objects read this.itemLicitacao.getId() instead of this field.
     */
    private long idItemLicitacao                         = 0;
    
    /**
     * Item shown by the form; an id of 0 marks a new record, and clearFields swaps in a fresh
     * instance so later saves build a new record.
     */
    private ItemLicitacao itemLicitacao;
    
    /**
     * Attached as-is to every item built by getItemLicitacao; only setProcessoLicitatorio assigns
     * it.
     */
    private ProcessoLicitatorio processoLicitatorio;
    
    /**
     * Edit-mode flag: disables the sequence-number field and is passed on to GenericPnlInit.
     */
    private boolean isAlteracao                          = false;

    public PnlCadItemLicitacao(final FrmGeneric frmGeneric, final ItemLicitacao itemLicitacao,
                                        final boolean isAlteracao)
    {
        super(frmGeneric);
        // A null item is replaced by an empty one so later calls to itemLicitacao.getId() never
        // see null; idItemLicitacao then stays 0.
        this.itemLicitacao= itemLicitacao;
        if (itemLicitacao == null)
        {
            this.itemLicitacao = new ItemLicitacao();
        }
        else
        {
            setIdItemLicitacao(itemLicitacao.getId());
        }
        // Must be assigned before initialize(), because building the layout calls
        // getJtxtNumeroSeqItem, which reads isAlteracao to enable or disable the field.
        this.isAlteracao= isAlteracao;
        initialize();
    }

    public long getIdItemLicitacao()
    {
        return idItemLicitacao;
    }

    public void setIdItemLicitacao(final long idItemLicitacao)
    {
        this.idItemLicitacao= idItemLicitacao;
    }

    public long getIdProcessoLicitatorio()
    {
        return idProcessoLicitatorio;
    }

    public void setIdProcessoLicitatorio(final long idProcessoLicitatorio)
    {
        this.idProcessoLicitatorio= idProcessoLicitatorio;
    }
    
    /**
     * Writes straight to the field, which exists once the constructor has run initialize(); the
     * field itself is disabled, so this is the only way its text changes.
     */
    public void setJtxtProcessoLicitatorio(String jtxtProcessoLicitatorio)
    {
        this.jtxtProcessoLicitatorio.setText(jtxtProcessoLicitatorio);
    }

    /**
     * This method initializes this
     **/
    private void initialize()
    {
        // Triggers the whole lazy build: getPnlItemLicitacao creates pnlCadastro, which creates
        // every field shown for the current layout.
        add(getPnlItemLicitacao(), null);
    }

    @Override
    public void postInitialize()
    {
    }

    /**
     * Configurações iniciais dos botoes
     **/
    @Override
    public GenericPnlInit getPnlInnerInit()
    {
        // Six flags, then six command names, then the edit flag; the fourth flag is false and its
        // command name is empty.
        return new GenericPnlInit(true, true, true, false, true, true, "INCLUIR_ITEM_LICITACAO",
                "ALTERAR_ITEM_LICITACAO", "EXCLUIR_ITEM_LICITACAO", "", "CANCELAR_ITEM_LICITACAO", "NOVO_ITEM_LICITACAO",this.isAlteracao);
    }

    /**
     * Left empty, so enable or editable requests from the framework do not change any field here.
     */
    @Override
    public void enableComponents(final boolean enable)
    {
    }

    @Override
    public void editableComponents(final boolean editable)
    {
    }

    @Override
    public void clearFields()
    {
        // The date chooser is only created when the pre-2012 layout includes it, hence the null
        // check; its child 0 is treated as its text field.
        if (pnlDataHomologacao != null)
        {
            ((JTextField)pnlDataHomologacao.getComponent(0)).setText("");
        }
        jtxtDescricaoItem.setText("");
        jtxtQuantidadeSolicitada.setText("");
        jtxtNumeroLote.setText("");
        jtxtNumeroSeqItem.setText("");
        jtxtDescUnidadeMedida.setText("");
        // The estimated-value field may not exist yet, since it is created on demand.
        if (jtxtValorEstimadoPorItem != null)
        {
            jtxtValorEstimadoPorItem.setText("");
        }
        // Resetting the held item sets its id back to 0, so a following getItemLicitacao builds a
        // record without an id and the title loses its competência part.
        this.itemLicitacao= new ItemLicitacao();
        ((FrmCadItemLicitacao)super.getFrmGeneric()).setTitle(Util.retiraTituloCompetencia(((FrmCadItemLicitacao)super.getFrmGeneric()).getTitle()));
    }

    @Override
    public void recieveObjectFromTable(IListTableObject listTableObject, String command)
    {
    }
	
	@Override
	public void deselectObjectFromTable(String command)
	{
	}
	
	/**
     * This method initializes pnlItemLicitacao
     * @return javax.swing.JPanel
     */
    private JPanel getPnlItemLicitacao()
    {
        // Lazy getter: the panel is built on first call and reused afterwards, which removeAll
        // relies on.
        if (pnlItemLicitacao == null)
        {
            pnlItemLicitacao = new JPanel();
            pnlItemLicitacao.setLayout(new GridBagLayout());
            pnlItemLicitacao.add(getPnlCadastro());
        }
        return pnlItemLicitacao;
    }

    /**
     *  This method initializes pnlCadastro	
     * @return javax.swing.JPanel	
     */
    private JPanel getPnlCadastro()
    {
        if (pnlCadastro == null)
        {
        	JLabel jlblProcessoLicitatorio = null;
        	
        	// The process label text comes from a different message key when isMaiorIgual2011() is
        	// true.
        	if (super.isMaiorIgual2011())
        	{
        		jlblProcessoLicitatorio = new JLabel(MessagesApplication.getString("LabelEditalProcessoLicitatorio"));
        	}
        	else
        	{
        		jlblProcessoLicitatorio = new JLabel(MessagesApplication.getString("PnlCadItemLicitacao.1"));
        	}
        	JLabel jlblDescricaoItem = new JLabel(MessagesApplication.getString("PnlCadItemLicitacao.2"));
        	JLabel jlblQuantidadeSolicitada = new JLabel(MessagesApplication.getString("PnlCadItemLicitacao.3"));
        	JLabel jlblDataHomologacao = new JLabel(MessagesApplication.getString("PnlCadItemLicitacao.4"));
        	JLabel jlblNumeroLote = new JLabel(MessagesApplication.getString("PnlCadItemLicitacao.5"));
        	JLabel jlblNumeroSeqItem = new JLabel(MessagesApplication.getString("PnlCadItemLicitacao.6"));
        	JLabel jlblDescUnidadeMedida = new JLabel(MessagesApplication.getString("PnlCadItemLicitacao.7"));
        	JLabel jlblValorEstimadoPorItem = new JLabel(MessagesApplication.getString("PnlCadItemLicitacao.8"));            
	        
            pnlCadastro = new JPanel();
            // One GridBagConstraints object is reused for every cell; GridBagLayout copies the
            // constraints on add, so changing it afterwards does not affect cells already placed.
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            pnlCadastro.setLayout(new GridBagLayout());
            
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            // Every cell uses a 5-pixel inset unless reset below; the constraints keep whatever
            // was set last, so later rows inherit anchor and insets.
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(jlblProcessoLicitatorio, gridBagConstraints);
            
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 0;
            pnlCadastro.add(getJtxtProcessoLicitatorio(), gridBagConstraints);
            
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(jlblNumeroSeqItem, gridBagConstraints);
            
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 1;
            pnlCadastro.add(getJtxtNumeroSeqItem(), gridBagConstraints);

            // Descricao Item

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 2;
            // The description label anchors NORTHWEST so it lines up with the top of the two-row
            // text area; WEST is restored right after so the following rows are anchored left and
            // centred vertically again.
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(jlblDescricaoItem, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 2;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(getJScrollPaneDescricao(), gridBagConstraints);

            // Quantidade Solicitada

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 3;
            pnlCadastro.add(jlblQuantidadeSolicitada, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 3;
            pnlCadastro.add(getJtxtQuantidadeSolicitada(), gridBagConstraints);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 4;
            pnlCadastro.add(jlblDescUnidadeMedida, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 4;
            pnlCadastro.add(getJtxtDescUnidadeMedida(), gridBagConstraints);

            // Row 5 (approval date) only exists when isMaiorIgual2012() is false; when it is
            // skipped, the empty row takes no height in GridBagLayout, so no gap shows.
            if (!super.isMaiorIgual2012())
            {
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 5;
                pnlCadastro.add(jlblDataHomologacao, gridBagConstraints);

                gridBagConstraints.gridx = 1;
                gridBagConstraints.gridy = 5;
                // The date chooser gets no left inset; the lot row below must reset insets to
                // (5,5,5,5), otherwise it would inherit this zero.
                gridBagConstraints.insets = new Insets(5, 0, 5, 5);
                pnlCadastro.add(getPnlDataHomologacao(), gridBagConstraints);
            }

            // Número Lote

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 6;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCadastro.add(jlblNumeroLote, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 6;
            pnlCadastro.add(getJtxtNumeroLote(), gridBagConstraints);

            // Row 7 (estimated value per item) appears only when isMaiorIgual2011() is true and
            // isMaiorIgual2012() is false, e.g. not in the 2012 layout.
            if (super.isMaiorIgual2011() && !super.isMaiorIgual2012())
            {
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 7;
                gridBagConstraints.insets = new Insets(5, 5, 5, 5);
                pnlCadastro.add(jlblValorEstimadoPorItem, gridBagConstraints);

                gridBagConstraints.gridx = 1;
                gridBagConstraints.gridy = 7;
                pnlCadastro.add(getJtxtValorEstimadoPorItem(), gridBagConstraints);
            }
            
            // Must run after getJtxtQuantidadeSolicitada() has created the field above, since the
            // listener is attached to the field directly; being inside the null guard, it is added
            // only once.
            configureFocoDoJtxtQuantidadeSolicitada();
            
        }
        return pnlCadastro;
    }
    
    @SuppressWarnings("deprecation")
    private void configureFocoDoJtxtQuantidadeSolicitada()
    {
        // Reformats the quantity with 4 decimals on both focus gain and loss, so the shown text
        // stays in one format whether the user typed it or it was loaded; if the text cannot be
        // parsed the ParseException is caught and the text is left as typed.
        jtxtQuantidadeSolicitada.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusLost(FocusEvent e)
            {
                try
                {
                    jtxtQuantidadeSolicitada.setText(Util.formataDouble(jtxtQuantidadeSolicitada.getNumber().doubleValue(), 4));
                }
                catch (ParseException e1)
                {
                }
            }    
            
            @Override
            public void focusGained(FocusEvent e)
            {
                try
                {
                    jtxtQuantidadeSolicitada.setText(Util.formataDouble(jtxtQuantidadeSolicitada.getNumber().doubleValue(), 4));
                }
                catch (ParseException e1)
                {
                }
            }
        });
    }

    /**
     * This method initializes jtxtValorEstimadoPorItem.
     * 
     * @return javax.swing.JTextField
     */
    public JNumberTextField getJtxtValorEstimadoPorItem()
    {
        if (jtxtValorEstimadoPorItem == null)
        {
            // Created on demand even when the layout leaves it out, so loaders can set its text
            // without a null check.
            jtxtValorEstimadoPorItem = new JNumberTextField(4);
            jtxtValorEstimadoPorItem.setEnabled(true);
            jtxtValorEstimadoPorItem.setPreferredSize(new Dimension(155, 20));
            jtxtValorEstimadoPorItem.setText("");
        }
        return jtxtValorEstimadoPorItem;
    }

    /**
     *  This method initializes jtxtProcessoLicitatorio	
     *  @return javax.swing.JTextField	
     */
    public JTextField getJtxtProcessoLicitatorio()
    {
        if (jtxtProcessoLicitatorio == null)
        {
            jtxtProcessoLicitatorio = new JLengthTextField(16);
            // Disabled because it only displays the process, set through
            // setJtxtProcessoLicitatorio.
            jtxtProcessoLicitatorio.setEnabled(false);
            jtxtProcessoLicitatorio.setPreferredSize(new Dimension(110, 20));
            jtxtProcessoLicitatorio.setText("");
        }
        return jtxtProcessoLicitatorio;
    }

    /**
     *  This method initializes scrollPaneDescricao
     *  @return javax.swing.JScrollPane
     */
    private JScrollPane getJScrollPaneDescricao()
    {
        if (scrollPaneDescricao == null)
        {
            // Vertical scrollbar is always shown and horizontal never, which together with line
            // wrapping keeps long descriptions inside the 46-column area.
            scrollPaneDescricao = new JScrollPane(getJtxtDescricaoItem(), JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        }
        return scrollPaneDescricao;
    }

    /**
     *  This method initializes jtxtDescricaoItem	
     *  @return javax.swing.JTextArea	
     */
    public JTextArea getJtxtDescricaoItem()
    {
        if (jtxtDescricaoItem == null)
        {
            jtxtDescricaoItem = new JLengthTextArea(100);
            jtxtDescricaoItem.setEnabled(true);
            jtxtDescricaoItem.setRows(2);
            jtxtDescricaoItem.setColumns(46);
            jtxtDescricaoItem.setLineWrap(true);
            jtxtDescricaoItem.setWrapStyleWord(true);
            jtxtDescricaoItem.setText("");
            
            // A text area handles Tab itself, so this listener sends focus to the quantity field
            // when Tab is pressed, letting the user move on through the form.
            jtxtDescricaoItem.addKeyListener(new KeyListener()
			{
			    public void keyPressed(KeyEvent e)
			    {
			        if (e.getKeyCode() == KeyEvent.VK_TAB)
			        {
			            getJtxtQuantidadeSolicitada().requestFocus();
			        }
			    }
			
			    public void keyReleased(KeyEvent e)
			    {
			    }
			
			    public void keyTyped(KeyEvent e)
			    {
			    }
			});

        }
        return jtxtDescricaoItem;
    }

    /**
     *  This method initializes jtxtQuantidadeSolicitada
     *  @return javax.swing.JTextField	
     */
    public JNumberTextField getJtxtQuantidadeSolicitada()
    {
        if (jtxtQuantidadeSolicitada == null)
        {
            // Same constructor style as the other numeric fields; the 4-decimal formatting used
            // elsewhere matches the focus listener.
            jtxtQuantidadeSolicitada= new JNumberTextField(2, 19, 4);
            jtxtQuantidadeSolicitada.setEnabled(true);
            jtxtQuantidadeSolicitada.setPreferredSize(new Dimension(155, 20));
            jtxtQuantidadeSolicitada.setText("");
        }
        return jtxtQuantidadeSolicitada;
    }

    /**
     * Data da homologação
     * @return PnlDateChooser
     **/
    public PnlDateChooser getPnlDataHomologacao()
    {
        if (pnlDataHomologacao == null)
        {
            // The chooser's text field (child 0) is made unfocusable, which is why
            // pocisionaFocusPosErro targets the chooser's button (child 1) for a date error.
            pnlDataHomologacao = new PnlDateChooser();
            ((JTextField)pnlDataHomologacao.getComponent(0)).setFocusable(false);
        }
        return pnlDataHomologacao;
    }

    /**
     * Campo - Numero Lote
     * @return javax.swing.JTextField
     **/
    public JNumberTextField getJtxtNumeroLote()
    {
        if (jtxtNumeroLote == null)
        {
            // Lot number starts empty; a stored 0 is also shown as empty by the loaders.
            jtxtNumeroLote= new JNumberTextField(5, 5);
            jtxtNumeroLote.setEnabled(true);
            jtxtNumeroLote.setPreferredSize(new Dimension(110, 20));
            jtxtNumeroLote.setText("");
        }
        return jtxtNumeroLote;
    }

    /**
     * This method initializes jtxtNumeroSeqItem.
     * @return javax.swing.JTextField
     * */
    public JNumberTextField getJtxtNumeroSeqItem()
    {
        if (jtxtNumeroSeqItem == null)
        {
            jtxtNumeroSeqItem= new JNumberTextField(5, 5);
            jtxtNumeroSeqItem.setPreferredSize(new Dimension(110, 20));
            jtxtNumeroSeqItem.setText("");
            // In edit mode the sequence number cannot be changed, so it keeps the stored value
            // that loaders write into it.
            if (isAlteracao)
            {
                jtxtNumeroSeqItem.setEnabled(false);
            }
            else
            {
                jtxtNumeroSeqItem.setEnabled(true);
            }
        }
        return jtxtNumeroSeqItem;
    }

    /**
     * This method initializes jtxtDescUnidadeMedida.
     * @return javax.swing.JTextField
     * */
    public JTextField getJtxtDescUnidadeMedida()
    {
        if (jtxtDescUnidadeMedida == null)
        {
            // Loaders trim the stored unit text before placing it here, and getItemLicitacao trims
            // it again on read.
            jtxtDescUnidadeMedida= new JLengthTextField(50);
            jtxtDescUnidadeMedida.setEnabled(true);
            jtxtDescUnidadeMedida.setPreferredSize(new Dimension(310, 20));
            jtxtDescUnidadeMedida.setText("");
        }
        return jtxtDescUnidadeMedida;
    }

    @SuppressWarnings("rawtypes")
    public void obtemItemLicitacao(long idItemLicitacao)
    {
    	// Fetches one item by id through the framework: the id is passed as the idItemLicitacao
    	// parameter and the GET_ITEM_LICITACAO action result is cast to ListTableRetornoOK.
    	List lstItemLicitacao = new ArrayList();
		try 
		{
			super.addParameter("idItemLicitacao", idItemLicitacao); 
			ListTableRetornoOK retorno = (ListTableRetornoOK) super.executeAction("GET_ITEM_LICITACAO");
            lstItemLicitacao = (ArrayList) retorno.getListResults();
            
            // An empty result shows error 2606 and leaves every field unchanged; otherwise only
            // the first element is used.
            if(lstItemLicitacao.isEmpty())
            {
                showErrorDialog(2606);
            }
            else
            {
            	ItemLicitacao itemLicitacao = (ItemLicitacao) lstItemLicitacao.get(0);
            	

            	// The sequence number is always written, so a stored 0 shows as "0", unlike the
            	// lot number.
            	getJtxtNumeroSeqItem().setText(String.valueOf(itemLicitacao.getNumeroSequencialItem()));
            	
            	if( itemLicitacao.getDescricaoItemLicitacao() != null)
            	{
            		getJtxtDescricaoItem().setText(itemLicitacao.getDescricaoItemLicitacao());
            	}
            	else
            	{
            		
            		getJtxtDescricaoItem().setText("");
            	}

            	if( !String.valueOf(itemLicitacao.getQuantidadeItemLicitado()).equals(null))
            	{
            		getJtxtQuantidadeSolicitada().setText(Util.formataDouble(itemLicitacao.getQuantidadeItemLicitado(), 4));
                    getJtxtQuantidadeSolicitada().requestFocus();
            	}
            	else
            	{

            		getJtxtQuantidadeSolicitada().setText("");
            	}

    			// The date chooser exists only in the pre-2012 layout, so it is touched under the
    			// same condition that added it.
    			if (!super.isMaiorIgual2012())
    			{                
                    if (itemLicitacao.getDataHomologacaoItem() != null)
                    {
                        pnlDataHomologacao.setDate(itemLicitacao.getDataHomologacaoItem());
                    }
                    else
                    {
                        ((JTextField)pnlDataHomologacao.getComponent(0)).setText("");
                    }
    			}
                    
            	if( !String.valueOf(itemLicitacao.getNumeroLote()).equals(null))
            	{
            		// A lot of 0 is shown as an empty field, e.g. 0 gives "" and 12 gives "12".
            		getJtxtNumeroLote().setText(itemLicitacao.getNumeroLote() == 0 ? "" : String.valueOf(itemLicitacao.getNumeroLote()));
            	}
            	else
            	{
            		getJtxtNumeroLote().setText("");
            	}

            	if( itemLicitacao.getDescricaoUnidadeMedida() != null)
            	{
            		getJtxtDescUnidadeMedida().setText(itemLicitacao.getDescricaoUnidadeMedida().trim());
            	}
            	else
            	{
            		getJtxtDescUnidadeMedida().setText("");
            	}
            	
            	if (itemLicitacao.getValorEstimadoPorItem() != null 
        			&& !String.valueOf(itemLicitacao.getValorEstimadoPorItem()).equals(null))
            	{
            		// The estimated value is shown with 2 decimals, while the quantity uses 4; the
            		// getter creates the field if the current layout left it out.
            		getJtxtValorEstimadoPorItem().setText(Util.formataDouble(itemLicitacao.getValorEstimadoPorItem().doubleValue(), 2));
            		getJtxtValorEstimadoPorItem().requestFocus();
            	}
            	else
            	{
            		getJtxtValorEstimadoPorItem().setText("");
            	}
                 
                // Puts the caret at the start of the unit field after its text was replaced, and
                // the frame title is then rebuilt with the item's competência.
                getJtxtDescUnidadeMedida().select(0, 0);
                ((FrmCadItemLicitacao)super.getFrmGeneric()).setTitle(Util.formataTituloCompetencia(((FrmCadItemLicitacao)super.getFrmGeneric()).getTitle(),
                                                                                                    itemLicitacao.getCompetencia()));
            }
		} 
		catch (SfingeScreenException e) 
		{
			e.printStackTrace();
		}
    }
    
    public void carregaDados()
    {
        // Fills the form from the item already held, without a server call; a held id of 0 means a
        // new item, so the form is cleared instead.
        if (itemLicitacao.getId() != 0)
        {
            getJtxtDescricaoItem().setText(this.itemLicitacao.getDescricaoItemLicitacao());
            // The stored quantity is formatted with 4 decimals here, the same format the focus
            // listener applies.
            getJtxtQuantidadeSolicitada().setText(Util.formataDouble(itemLicitacao.getQuantidadeItemLicitado(), 4));
            getJtxtQuantidadeSolicitada().requestFocus();
            if (!super.isMaiorIgual2012())
            {
                // The date is set only in the pre-2012 layout, where the chooser exists.
                pnlDataHomologacao.setDate(this.itemLicitacao.getDataHomologacaoItem());
            }
            getJtxtNumeroLote().setText(itemLicitacao.getNumeroLote() == 0 ? "" : String.valueOf(itemLicitacao.getNumeroLote()));
            if (itemLicitacao.getValorEstimadoPorItem() != null)
            {
                // Unlike obtemItemLicitacao, the value is written with String.valueOf rather than
                // 2-decimal formatting, and 0 becomes empty: 0.0 gives "" and 12.5 gives "12.5".
                getJtxtValorEstimadoPorItem().setText(this.itemLicitacao.getValorEstimadoPorItem().doubleValue() == 0 ? "" : String.valueOf(itemLicitacao.getValorEstimadoPorItem()));
            }
            else
            {
                getJtxtValorEstimadoPorItem().setText("");
            }
            getJtxtNumeroSeqItem().setText(String.valueOf(itemLicitacao.getNumeroSequencialItem()));
            
            if( itemLicitacao.getDescricaoUnidadeMedida() != null)
        	{
        		getJtxtDescUnidadeMedida().setText(itemLicitacao.getDescricaoUnidadeMedida().trim());
        	}
        	else
        	{
        		getJtxtDescUnidadeMedida().setText("");
        	}
            
            getJtxtDescUnidadeMedida().select(0, 0);
            ((FrmCadItemLicitacao)super.getFrmGeneric()).setTitle(Util.formataTituloCompetencia(((FrmCadItemLicitacao)super.getFrmGeneric()).getTitle(),
                                                                                                itemLicitacao.getCompetencia()));
        }
        else
        {
            // clearFields also resets the held item and the title, so a new item starts from a
            // blank form.
            clearFields();
        }
    }
    
    public ItemLicitacao getItemLicitacao() throws SfingeValidateException, ParseException
    {
        // Builds a new ItemLicitacao from the field contents instead of changing the held one; the
        // held item only supplies the id.
        ItemLicitacao itemLicitacao = new ItemLicitacao();
        
        itemLicitacao.setProcessoLicitatorio(this.processoLicitatorio);
        itemLicitacao.setCompetencia(obtemCompetencia());
        
        // The id is copied only for an existing record, so an item built after clearFields or for
        // a new entry carries no id.
        if (this.itemLicitacao.getId() != 0)
        {
        	itemLicitacao.setId(this.itemLicitacao.getId());
        }
        // Blank or whitespace-only text is stored as an empty string rather than null; the same
        // rule applies to the unit text below.
        if (!jtxtDescricaoItem.getText().trim().equals(""))
        {
        	itemLicitacao.setDescricaoItemLicitacao(jtxtDescricaoItem.getText().trim());
        }
        else
        {
        	itemLicitacao.setDescricaoItemLicitacao("");
        }
        // An empty quantity becomes 0.0; non-empty text is parsed by the field, and a
        // ParseException is printed, leaving the quantity unset.
        if (!jtxtQuantidadeSolicitada.getText().trim().equals(""))
        {
        	try
			{
				itemLicitacao.setQuantidadeItemLicitado(getJtxtQuantidadeSolicitada().getNumber().doubleValue());
			}
			catch (ParseException e)
			{
				e.printStackTrace();
			}
        }
        else
        {
        	itemLicitacao.setQuantidadeItemLicitado(0.0);
        }

        // The approval date is read only in the pre-2012 layout; an empty text field gives a null
        // date, otherwise the chooser's date is used.
        if (!super.isMaiorIgual2012())
        {
            if (((JTextField)pnlDataHomologacao.getComponent(0)).getText().trim().equals(""))
            {
            	itemLicitacao.setDataHomologacaoItem(null);
            }
            else
            {
            	itemLicitacao.setDataHomologacaoItem(getPnlDataHomologacao().getDate());
            }
        }

        if (!jtxtNumeroLote.getText().trim().equals(""))
        {
        	// Integer.parseInt takes the trimmed text, e.g. "007" gives 7; text it cannot parse
        	// throws NumberFormatException, which is not caught here, and an empty field gives lot
        	// 0.
        	itemLicitacao.setNumeroLote(Integer.parseInt(jtxtNumeroLote.getText().trim()));
        }
        else
        {
        	itemLicitacao.setNumeroLote(0);
        }

        // The estimated value is set only when isMaiorIgual2012() is false: with
        // isMaiorIgual2011() and a non-blank field it is parsed, otherwise it is 0; from 2012 on
        // it is never set here.
        if (!super.isMaiorIgual2012())
        {
            if (super.isMaiorIgual2011() && !jtxtValorEstimadoPorItem.getText().trim().equals(""))
            {
                double valorDoCampo = jtxtValorEstimadoPorItem.getNumber().doubleValue();
                itemLicitacao.setValorEstimadoPorItem(new Double(valorDoCampo));
            }
            else
            {
            	itemLicitacao.setValorEstimadoPorItem(new Double(0));
            }
        }

        // A non-empty sequence number is parsed by the field and truncated with intValue, and an
        // empty one gives 0.
        if (!jtxtNumeroSeqItem.getText().trim().equals(""))
        {
        	try
			{
				itemLicitacao.setNumeroSequencialItem(jtxtNumeroSeqItem.getNumber().intValue());
			}
			catch (ParseException e)
			{
				e.printStackTrace();
			}
        }
        else
        {
        	itemLicitacao.setNumeroSequencialItem(0L);
            
        }
        if (!getJtxtDescUnidadeMedida().getText().trim().equals(""))
        {
        	itemLicitacao.setDescricaoUnidadeMedida(getJtxtDescUnidadeMedida().getText().trim());
        }
        else
        {
        	itemLicitacao.setDescricaoUnidadeMedida("");
        }
		
        // validate() runs last so it sees every field set above; its SfingeValidateException
        // propagates to the caller and no item is returned.
        itemLicitacao.validate();
		
		return itemLicitacao;
    }
    
    public ItemLicitacao getItemLicitacaoID() throws SfingeValidateException
    {
        // Carries only the held item's id, for actions that need nothing else; for a new item that
        // id is 0.
        ItemLicitacao itemLicitacao = new ItemLicitacao();
        itemLicitacao.setId(this.itemLicitacao.getId());
        
        return itemLicitacao;
    }

    public void setItemLicitacao(ItemLicitacao itemLicitacao)
    {
        this.itemLicitacao= itemLicitacao;
    }

    public void setProcessoLicitatorio(ProcessoLicitatorio processoLicitatorio)
    {
        this.processoLicitatorio = processoLicitatorio;
    }
    
    /**
     * The competência stamped on items built by getItemLicitacao comes from the panel's released
     * competência.
     */
    public long obtemCompetencia()
    {
        return super.getCompetenciaLiberada().getNumeroCompetencia();
    }

    public void pocisionaFocusInicial()
    {
        // Only the frame title changes here: an existing item adds its competência to the title,
        // while a missing or new item has it removed.
        if (itemLicitacao != null && itemLicitacao.getId() != 0)
        {
          ((FrmCadItemLicitacao)super.getFrmGeneric()).setTitle(Util.formataTituloCompetencia(((FrmCadItemLicitacao)super.getFrmGeneric()).getTitle(),
          																					itemLicitacao.getCompetencia()));
        }
        else 
        {
        	((FrmCadItemLicitacao)super.getFrmGeneric()).setTitle(Util.retiraTituloCompetencia(((FrmCadItemLicitacao)super.getFrmGeneric()).getTitle()));
		}
        
    }

    public void pocisionaFocusPosErro(long codigoErro)
    {
    	// Maps each error code to the field to focus: 2607 description, 2608 quantity, 51462
    	// estimated value, 2573 the date chooser's button (its text field is not focusable), 2609
    	// lot, 2603 sequence number; any other code moves no focus.
    	if (codigoErro == 2607)
    	{
    		jtxtDescricaoItem.requestFocus();
    	} 
    	else if (codigoErro == 2608)
    	{
    		jtxtQuantidadeSolicitada.requestFocus();
    	} 
    	else if (codigoErro == 51462) 
        {
    	    jtxtValorEstimadoPorItem.requestFocus();    		
    	}
    	else if (codigoErro == 2573) 
        {
    	    ((JButton) pnlDataHomologacao.getComponent(1)).requestFocus();
    	} 
    	else if (codigoErro == 2609) 
    	{
    	    jtxtNumeroLote.requestFocus();    		
    	} 
    	else if (codigoErro == 2603) 
    	{
    	    jtxtNumeroSeqItem.requestFocus();    		
    	}
    }

    public void removeAll()
    {
        // Overrides removeAll to also detach listeners and empty the child containers; the parent
        // removal runs first, then the listeners, then the children.
        super.removeAll();
    
        // Listeners are removed before the containers are emptied; each getter creates its
        // component if it did not exist, so every call here works on a non-null object.
        SwingUtils.removeAllListeners(this);
        SwingUtils.removeAllListeners(getPnlItemLicitacao());
        SwingUtils.removeAllListeners(getPnlCadastro());
        SwingUtils.removeAllListeners(getJtxtProcessoLicitatorio());
        SwingUtils.removeAllListeners(getJtxtDescricaoItem());
        SwingUtils.removeAllListeners(getJtxtQuantidadeSolicitada());
        SwingUtils.removeAllListeners(getPnlDataHomologacao());
        SwingUtils.removeAllListeners(getJtxtNumeroLote());
        SwingUtils.removeAllListeners(getJtxtNumeroSeqItem());
        SwingUtils.removeAllListeners(getJtxtDescUnidadeMedida());
        
        // Empties each container in turn after its listeners are gone; the estimated-value field
        // and the description scroll pane are not in this list.
        getPnlItemLicitacao().removeAll();
        getPnlCadastro().removeAll();
        getJtxtProcessoLicitatorio().removeAll();
        getJtxtDescricaoItem().removeAll();
        getJtxtQuantidadeSolicitada().removeAll();
        getPnlDataHomologacao().removeAll();
        getJtxtNumeroLote().removeAll();
        getJtxtNumeroSeqItem().removeAll();
        getJtxtDescUnidadeMedida().removeAll();
        
    }

}
