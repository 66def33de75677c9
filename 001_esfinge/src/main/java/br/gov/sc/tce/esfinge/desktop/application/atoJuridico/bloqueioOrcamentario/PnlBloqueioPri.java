/*
 * Pairs a process list on the left with the blocks of the selected process on the right, plus an
 * id field and a button that opens the edit form. Picking a process disables the block widgets and
 * reloads the block table through the LIST_BLOQUEIO_ORCAMENTARIO command. Picking a block writes
 * its sequence number into the id field. The button then opens FrmBloqueioOrcamentario in change
 * mode when the field is filled and a block is selected, and in add mode otherwise. The block
 * table model is cached in a field and is refetched only after populaTblBloqueio sets it to null.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.bloqueioOrcamentario;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKBloqueioOrcamentario;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.bloqueioOrcamentario.model.BloqueioOrcamentarioTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.processoLicitatorio.PnlProcessoLicitatorioGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.model.TableSorter;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

public class PnlBloqueioPri extends PnlInner {

	/*	    Paineis	e outros	componentes		*/
	private JPanel pnlTabelas = null;
	private JPanel pnlContent = null;
	private JPanel pnlBloqueio = null;
	public JTextField jtxtIdBloqueio = null;
	private JButton jbtnAbrirBloqueio = null;
	
	public JTableCompetencia jtblBloqueio = null;
	private JScrollPane scrlPneTblBloqueio = null;
	
	/**
	 * Caches the model last loaded for the selected process; null means the next getter call runs
	 * the list command. desativaCampos swaps the table to an empty model without clearing this
	 * field.
	 */
	public BloqueioOrcamentarioTableModel bloqueioOrcamentarioTableModel = null;
	
	/*	    Paineis	herdados	*/
	private PnlProcessoLicitatorioGeneric pnlPL = null;
	
	/*	    Tabela	herdada		*/
	public JTableCompetencia pl = null;
	
	/*	    Variaveis	*/
	private long competenciaAtual;
	/**
	 * Both fields are written only by obtemCompetencia, while competenciaAtual is read once in
	 * initialize.
	 */
	private long numCompetencia = 0;
    private String dataCompetencia = null;
	
	/**
	 * The superclass is set up first, then the text-type parameter is added, then initialize runs,
	 * because it reads the released competencia through the superclass.
	 */
	public PnlBloqueioPri(FrmGeneric frmGeneric) {
		super(frmGeneric);

		/* indica o tipo do campo de texto */
		super.addParameter("tipoTexto", new Integer(0));

		initialize();
	}

	private void initialize() {
	    // The competencia number must be read before the panels are built, because the process
	    // panel and every block table model receive it.
	    competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
    	add(getPnlContent(), null);
	}

	/*************************************[ Paineis e outros componentes ]*************************************/
	
	private JPanel getPnlContent() {
		if (pnlContent == null) {
			pnlContent = new JPanel();
			pnlContent.setLayout(new BorderLayout());

			pnlContent.add(getPnlTabelas(), BorderLayout.CENTER);
		}
		return pnlContent;
	}

	/****************************************************************************************************/
	/*************************************[ PAINEL DE TABELAS ]*************************************/
	/****************************************************************************************************/
	public JPanel getPnlTabelas() {
		if (pnlTabelas == null) {
			pnlTabelas = new JPanel();
			// Lays out two equal columns: the process panel first and the block panel second.
			pnlTabelas.setLayout(new GridLayout(1, 2));
			
			// pnlPL must exist before getJtblPL and getPnlBloqueio run, because both use it.
			pnlPL = new PnlProcessoLicitatorioGeneric(this, competenciaAtual);
			pnlPL.getScrlPneTblProcessoLicitatorio().setViewportView(getJtblPL());
			
			pnlTabelas.add(pnlPL);
			pnlTabelas.add(getPnlBloqueio());
		}
		return pnlTabelas;
	}

	public JTableCompetencia getJtblPL() {
		// The pl field is overwritten on every call; a new table with the block-reload listener is
		// created only when the process panel returns no table of its own.
		pl = getJtblProcessoLicitatorio();
		if (pl == null) {
			pl = new JTableCompetencia(pnlPL.getProcessoLicitatorioTableModel());
			pl.getColumnModel().getColumn(0).setPreferredWidth(150);
			pl.getColumnModel().getColumn(1).setPreferredWidth(250);

			// ao selecionar um processo, recarrega a tabela de bloqueios
			pl.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			pl.repaint();
			pl.getSelectionModel().addListSelectionListener(
					new ListSelectionListener() {
						public void valueChanged(ListSelectionEvent e) {
							// Reacts only once the selection has settled, and never when it is
							// empty; the block table is disabled and reloaded for the new process.
							if (!e.getValueIsAdjusting() && !pl.getSelectionModel().isSelectionEmpty()) {
								desativaCampos();
								populaTblBloqueio();
							}
						}
					});
		}
		return pl;
	}
	
	public JTableCompetencia getJtblProcessoLicitatorio() {
        return pnlPL.getJtblProcessoLicitatorio();
    }
	
	/**
     * Retorna a table model da tabela de bloqueios orcamentarios
     */
    public BloqueioOrcamentarioTableModel getBloqueioOrcamentarioTableModel() {
        if(this.bloqueioOrcamentarioTableModel == null) {
            try {
                // Requires a selected process row, because that row's id is sent under
                // idBloqueioOrcamentario before the list command runs.
                super.addParameter("idBloqueioOrcamentario", pnlPL.getProcessoLicitatorioTableModel().getProcessoLicitatorio(pl.getSelectedRow()).getId());
                List lstBloqueioOrcamentario = ((RetornoOKBloqueioOrcamentario)super.executeAction("LIST_BLOQUEIO_ORCAMENTARIO")).getLstBloqueioOrcamentario();
                this.bloqueioOrcamentarioTableModel = new BloqueioOrcamentarioTableModel(lstBloqueioOrcamentario, competenciaAtual);
            } catch (SfingeScreenException e) {
                // If the command fails with a screen error, an empty model is cached, so the table
                // shows no rows until the next reload.
                this.bloqueioOrcamentarioTableModel = new BloqueioOrcamentarioTableModel(competenciaAtual);
            }
        }
        return this.bloqueioOrcamentarioTableModel;
    }
    
    public void populaTblBloqueio(){
        // Setting the cache to null first forces getBloqueioOrcamentarioTableModel to refetch for
        // the currently selected process.
        this.bloqueioOrcamentarioTableModel = null;
        // The selection is cleared before the model changes; the block listener ignores the
        // resulting empty selection.
        jtblBloqueio.clearSelection();
        
        TableSorter sorter = new TableSorter(getBloqueioOrcamentarioTableModel());
        jtxtIdBloqueio.setText("");
        // Re-enables the widgets that desativaCampos switched off.
        jtxtIdBloqueio.setEnabled(true);
        jtblBloqueio.setEnabled(true);
        jbtnAbrirBloqueio.setEnabled(true);
        jtblBloqueio.setModel(sorter);

        DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer(); // ALIGN
                                                                            // CENTER
        DefaultTableCellRenderer rendere2 = new DefaultTableCellRenderer(); // ALIGN
                                                                            // RIGHT

        rendere1.setHorizontalAlignment(SwingConstants.CENTER);
        rendere2.setHorizontalAlignment(SwingConstants.RIGHT);

        // Renderers and widths are set after setModel, since setting a model on a JTable can
        // rebuild its columns. Column 0 is centered and column 1 is right-aligned.
        jtblBloqueio.getColumnModel().getColumn(0).setCellRenderer(rendere1);
        jtblBloqueio.getColumnModel().getColumn(1).setCellRenderer(rendere2);

        jtblBloqueio.getColumnModel().getColumn(0).setPreferredWidth(150);
        jtblBloqueio.getColumnModel().getColumn(1).setPreferredWidth(250);

        jtblBloqueio.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jtblBloqueio.repaint();
        
    }

	private JPanel getPnlBloqueio() { 
		
	    // A new constraints object is built on each call but is used only on the first call, when
	    // the panel is created.
	    GridBagConstraints gbConstraints = new GridBagConstraints();
		
		if (pnlBloqueio == null) {
			pnlBloqueio = new JPanel();
			pnlBloqueio.setLayout(new GridBagLayout());
			pnlBloqueio.setBorder(SwingUtils.getDefaultTitledBorder("PnlBloqueioPrincipal.1"));
			
			pnlPL.buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 5);
            // NONE with a northwest anchor keeps the id field at its 130 by 20 preferred size in
            // the top-left corner of its cell.
            gbConstraints.fill = GridBagConstraints.NONE;
            gbConstraints.anchor = GridBagConstraints.NORTHWEST;
            pnlBloqueio.add(getJtxtIdBloqueio(),gbConstraints);
            
            pnlPL.buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
            gbConstraints.anchor = GridBagConstraints.NORTHEAST;
            pnlBloqueio.add(getJbtnAbrirBloqueio(),gbConstraints);
			
			pnlPL.buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
            gbConstraints.anchor = GridBagConstraints.NORTH;
            // The table's scroll pane fills its cell in both directions, so it takes up any space
            // the panel gains when resized.
            gbConstraints.fill = GridBagConstraints.BOTH;
            pnlBloqueio.add(getScrlPneTblBloqueio(),gbConstraints);
			
		}
		return pnlBloqueio;
	}
	
	public JTextField getJtxtIdBloqueio() {
        if (jtxtIdBloqueio == null) {
            jtxtIdBloqueio = new JTextField();
            jtxtIdBloqueio.setPreferredSize(new Dimension(130, 20));
            jtxtIdBloqueio.setEditable(true);
            
            jtxtIdBloqueio.addKeyListener(new KeyListener() {
                public void keyPressed(KeyEvent k) {
                    
                }
                // Emptying the field clears any block selection and keeps focus there, so the open
                // button falls back to add mode.
                public void keyReleased(KeyEvent k) {
                    if (jtxtIdBloqueio.getText().equals("") || jtxtIdBloqueio.getText() == null) {
                        jtxtIdBloqueio.requestFocus();
                        if (!jtblBloqueio.getSelectionModel().isSelectionEmpty())
                            jtblBloqueio.removeRowSelectionInterval(jtblBloqueio.getSelectedRow(), jtblBloqueio.getSelectedRow());
                    }
                }
                public void keyTyped(KeyEvent k) {
                    
                }

            });
        }
        return jtxtIdBloqueio;
    }
	
	public JButton getJbtnAbrirBloqueio() {
		if (jbtnAbrirBloqueio == null) {
			jbtnAbrirBloqueio = new JButton(MessagesApplication.getString("PnlBloqueioPrincipal.0"));
			jbtnAbrirBloqueio.addActionListener(new ActionListener() {	
			    public void actionPerformed(ActionEvent e) {
			        Hashtable params = new Hashtable();
			        // Requires a selected process row. In this panel the button is enabled only by
			        // populaTblBloqueio, which runs after a process is picked.
			        params.put("ProcessoLicitatorio", pnlPL.getProcessoLicitatorioTableModel().getProcessoLicitatorio(pl.getSelectedRow()));
	                params.put("dataCompetencia", obtemCompetencia());
	                
	                // Change mode needs both a non-blank id field and a selected block, and the
	                // record comes from the cached model at the selected row. Every other case
	                // opens an empty add form.
	                if (!jtxtIdBloqueio.getText().trim().equals("") && !jtblBloqueio.getSelectionModel().isSelectionEmpty()) {
	                    params.put("BloqueioOrcamentario", bloqueioOrcamentarioTableModel.getBloqueioOrcamentario(jtblBloqueio.getSelectedRow()));
	                    params.put("isAlterar", new Boolean(true));
	                    ((FrmBloqueioPri) PnlBloqueioPri.super.getFrmGeneric()).mudaTela(new FrmBloqueioOrcamentario(params));
	                } else {
	                    params.put("isAlterar", new Boolean(false));
	                    ((FrmBloqueioPri) PnlBloqueioPri.super.getFrmGeneric()).mudaTela(new FrmBloqueioOrcamentario(params));
	                }
			    }
			});
		}
		return jbtnAbrirBloqueio;
	}
	
	private JScrollPane getScrlPneTblBloqueio() {
        if (scrlPneTblBloqueio == null) {
            scrlPneTblBloqueio = new JScrollPane();
            scrlPneTblBloqueio.setViewportView(getJtblBloqueio());
            scrlPneTblBloqueio.setPreferredSize(new Dimension(367, 280));
        }
        return scrlPneTblBloqueio;
    }
	
	public JTableCompetencia getJtblBloqueio() {
        if (jtblBloqueio == null) {
            // Starts with an empty model for the current competencia; real rows arrive through
            // populaTblBloqueio.
            jtblBloqueio = new JTableCompetencia(new BloqueioOrcamentarioTableModel(competenciaAtual));
            jtblBloqueio.getColumnModel().getColumn(0).setPreferredWidth(150);
            jtblBloqueio.getColumnModel().getColumn(1).setPreferredWidth(250);
            jtblBloqueio.repaint();
            
            jtblBloqueio.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    // Only the settled event of a non-empty selection writes the selected block's
                    // sequence number into the id field. The formatter is created but unused.
                    if (!e.getValueIsAdjusting() && !jtblBloqueio.getSelectionModel().isSelectionEmpty()) {
                        SimpleDateFormat formatador = new SimpleDateFormat("dd/MM/yyyy");
                        // The sequence number is read from the cached model using the table's
                        // selected row.
                        jtxtIdBloqueio.setText(String.valueOf(bloqueioOrcamentarioTableModel.getBloqueioOrcamentario(jtblBloqueio.getSelectedRow()).getNumeroSequencial()));
                    }
                }
            });
        }
        return jtblBloqueio;
    }

    public void postInitialize() {
        // Keeps the block side disabled until a process is selected.
        desativaCampos();
    }
	
    /**
    *
    * @return data final da competencia liberada no formato AAAAMMDD
    */
	public String obtemCompetencia() {
       // Re-reads the released competencia on each call instead of using competenciaAtual. Its
       // result becomes the dataCompetencia that the edit form requires.
       numCompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
       dataCompetencia = Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia());    
       return dataCompetencia;
   }
	
    /**
    * Desativa os campos e limpa a tabela de bloqueios
    */
    public void desativaCampos(){
        // Runs on startup and on every process change, before populaTblBloqueio enables the
        // widgets again.
        jtxtIdBloqueio.setText("");
        jtxtIdBloqueio.setEnabled(false);
        jbtnAbrirBloqueio.setEnabled(false);
        jtblBloqueio.setEnabled(false);
        if(jtblBloqueio != null){
            // The widths are reapplied because the new model replaces the table's columns.
            jtblBloqueio.setModel(new BloqueioOrcamentarioTableModel(competenciaAtual));
            jtblBloqueio.getColumnModel().getColumn(0).setPreferredWidth(150);
            jtblBloqueio.getColumnModel().getColumn(1).setPreferredWidth(250);
            jtblBloqueio.repaint();
        }
    }
    
	/**
	 * These framework hooks are left empty: the panel has no init object, and enabling, editing,
	 * clearing and table callbacks do nothing here.
	 */
	public GenericPnlInit getPnlInnerInit() {
		return null;
	}

	public void enableComponents(boolean enable) {
	}

	public void editableComponents(boolean editable) {
	}

	public void clearFields() {
	}

	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
	}

	public void deselectObjectFromTable(String command) {
	}


}
