/*
 * Builds a two-half screen: on the left, a table of procurement processes supplied by
 * PnlProcessoLicitatorioGeneric; on the right, the impugnations of whichever process is selected,
 * with a text field and an open button. Selecting a process clears the right half and reloads it
 * through the PRI_LIST_IMPUGNACAO action, and selecting an impugnation writes its date into the
 * field. The button passes the selected process, plus the impugnation when the field is filled and
 * a row is selected, to FrmCadImpugnacaoPregao. pnlPL must exist before the impugnation panel,
 * which depends on it, is built.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.impugnacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ImpugnacaoPregao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKImpugnacaoPregao;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.impugnacao.model.ImpugnacaoPregaoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.impugnacaoPregao.FrmCadImpugnacaoPregao;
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

	public class PnlImpugnacaoPri extends PnlInner {

	private JPanel pnlTabelas = null;
	private JPanel pnlContent = null;
	private JPanel pnlImpugnacao = null;
	
	/**
	 * Shows the date of the selected impugnation; when it is blank, the open button sends no
	 * impugnation.
	 */
	public JTextField jtxtIdImpugnacao = null;
	private JButton jbtnAbrirImpugnacao = null;

	private JTableCompetencia jtblImpugnacao = null;
	private JScrollPane scrlPneTblImpugnacao = null;
	
	/**
	 * Model that the date listener and the open button read rows from. populaTblImpugnacao nulls
	 * it so that getImpugnacaoTableModel fetches again, and it is not the model desativaCampos
	 * installs in the table.
	 */
	public ImpugnacaoPregaoTableModel impugnacaoPregaoTableModel = null;
	
	private PnlProcessoLicitatorioGeneric pnlPL = null;
	/**
	 * The process table; it is reassigned on every getJtblPL call and read by the listeners and
	 * the open button to find the selected process row.
	 */
	public JTableCompetencia pl = null;
	
	/**
	 * Period number taken from the released competência in initialize and passed to pnlPL and to
	 * every impugnation model.
	 */
	private long competenciaAtual;

	/**
	 * Construtor do objeto
	 * 
	 * @param frmGeneric
	 */
	public PnlImpugnacaoPri(FrmGeneric frmGeneric) {
		super(frmGeneric);
		// Registered before initialize builds any component.
		super.addParameter("tipoTexto", 4);
		initialize();
	}

	/**
	 * Inicializa o PnlImpugnacaoPri passando a competencia que está liberada no sistema.
	 * 
	 * 
	 */
	private void initialize() {
		 // Must be read before add(getPnlContent()), because building the panels passes it to
		 // pnlPL and to the table models.
		 competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
		 add(getPnlContent(), null);
	}

	
	private JPanel getPnlContent(){
		if(pnlContent == null){
			pnlContent = new JPanel();
			pnlContent.setLayout(new BorderLayout());
			pnlContent.add(getPnlTabelas(), BorderLayout.CENTER);
		}
		return pnlContent;
	}
	
	/**
	 * Cria o panel para a tabela de Licitacao e para a tabela de Impugnacao.
	 * 
	 * 
	 * @return pnlTabelas
	 */
	public JPanel getPnlTabelas() {
		if (pnlTabelas == null) {
			pnlTabelas = new JPanel();

			// One row with two equal columns: the process panel on the left and the impugnation
			// panel on the right, in the order they are added below.
			pnlTabelas.setLayout(new GridLayout(1, 2));
			
			
			// Registered before pnlPL is constructed, so it is already on the panel's parameters
			// when PnlProcessoLicitatorioGeneric is built.
			super.addParameter("idImpugnacaoTela", 1);
			// pnlPL must exist before getPnlImpugnacao runs, because that method calls
			// pnlPL.buildConstraints; swapping the two adds would throw a NullPointerException.
			pnlPL = new PnlProcessoLicitatorioGeneric(this, this.competenciaAtual);
			pnlPL.getScrlPneTblProcessoLicitatorio().setViewportView( this.getJtblPL() );
 
			pnlTabelas.add(pnlPL);
			pnlTabelas.add(getPnlImpugnacao());
		}
		return pnlTabelas;
	}
	
	/**
	 * JTable da Tabela de Processo Licitatorio
	 */
	public JTableCompetencia getJtblPL(){
		// Prefers the table pnlPL already holds, and builds a new one only when it has none, so
		// the listener below is attached only to a table created here.
		pl = this.getJtblProcessoLicitatorio();
		if(pl == null){
			pl = new JTableCompetencia(pnlPL.getProcessoLicitatorioTableModel());
			pl.getColumnModel().getColumn(0).setPreferredWidth(150);
			pl.getColumnModel().getColumn(1).setPreferredWidth(250);
			pl.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			
			pl.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					// Reloading happens once the selection has settled and is not empty, whether
					// it was changed by mouse or keyboard.
					if (!e.getValueIsAdjusting()
							&& !pl.getSelectionModel()
									.isSelectionEmpty()) {
						// desativaCampos first empties and disables the right half, then
						// populaTblImpugnacao loads the list for the newly selected process and
						// enables it again.
						desativaCampos();
						populaTblImpugnacao();
					}
				}
					});
		}
		return pl;
	}
	
	/**
	 * Cria o panel dos campos para modificar impugnação
	 * 
	 * 
	 * @return pnlImpugnacao
	 */
	private JPanel getPnlImpugnacao() {
		// A new constraints object is made on every call but used only on the first, when the
		// panel is built.
		GridBagConstraints gbConstraints = new GridBagConstraints();

		if (pnlImpugnacao == null) {
			pnlImpugnacao = new JPanel();
			pnlImpugnacao.setLayout(new GridBagLayout());
			pnlImpugnacao.setBorder(SwingUtils
					.getDefaultTitledBorder("PnlImpugnacaoPrincipal.1"));

			// JTextField ID Impugnacao
			pnlPL.buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 5);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlImpugnacao.add(getJtxtIdImpugnacao(), gbConstraints);

			// JButton Impugnacao
			pnlPL.buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlImpugnacao.add(getJbtnAbrirImpugnacao(), gbConstraints);

			
			// ScrollPane Impugnacao
			pnlPL.buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			// The table fills in both directions, so it takes the spare space below the field and
			// button.
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlImpugnacao.add(getScrlPneTblImpugnacao(), gbConstraints);
		}
		return pnlImpugnacao;
	}
	
	/**
	 * JTextField Impugnacao
	 * 
	 * @return jtxtIdImpugnacao
	 */
	public JTextField getJtxtIdImpugnacao(){
		if (jtxtIdImpugnacao == null) {
			jtxtIdImpugnacao = new JTextField();
			jtxtIdImpugnacao.setPreferredSize(new Dimension(130, 20));
			jtxtIdImpugnacao.setEditable(true);
			jtxtIdImpugnacao.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent k) {

				}
				
				public void keyReleased(KeyEvent k) {
					// Once the field is emptied, any impugnation row selection is removed, so the
					// table and the blank field agree that no impugnation is chosen.
					if (jtxtIdImpugnacao.getText().equals("") || jtxtIdImpugnacao.getText() == null) {
						jtxtIdImpugnacao.requestFocus();
						if (!jtblImpugnacao.getSelectionModel().isSelectionEmpty()) {
							jtblImpugnacao.removeRowSelectionInterval(jtblImpugnacao.getSelectedRow(), jtblImpugnacao.getSelectedRow());
						}
					}
				}
				
				public void keyTyped(KeyEvent k) {
					
				}
			});
		}
		return jtxtIdImpugnacao;
	}

	/**
	 * JButton Abrir Impugnacao
	 */
	public JButton getJbtnAbrirImpugnacao(){
		if (jbtnAbrirImpugnacao == null) {
			jbtnAbrirImpugnacao = 
				new JButton(MessagesApplication.getString("PnlLicitacoesPrincipal.0"));
			
			// listener do  botao abrir
			jbtnAbrirImpugnacao.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
						Hashtable params = new Hashtable();
						ProcessoLicitatorio processo = null;
						ImpugnacaoPregao impugnacao = null;
						
						//pegar o processo lictatorio selecionada na tabela de Licitacao
						processo = pnlPL.getProcessoLicitatorioTableModel().getProcessoLicitatorio(pl.getSelectedRow());
						params.put("processoLicitatorio", processo);
	
						//pegar a impugnacao selecionada na tabela de Impugnacao
						if (jtxtIdImpugnacao.getText().trim().equals("")) {
							impugnacao = null;
						} else if (!jtblImpugnacao.getSelectionModel().isSelectionEmpty()) {
							impugnacao = impugnacaoPregaoTableModel.getImpugnacaoPregao(jtblImpugnacao.getSelectedRow());
							params.put("impugnacaoPregao", impugnacao);
						}

						// abrir a tela de cadastro de impugnacao
						((FrmImpugnacaoPri) getFrmGeneric()).mudaTela(new FrmCadImpugnacaoPregao(params));
						
				}
			});
		} 
		return jbtnAbrirImpugnacao;
	}
	
	/**
	 *ScrollPane da Tabela de Impugnacao
	 *
	 * 	
	 * @return scrlPneTblImpugnacao
	 */
	private JScrollPane getScrlPneTblImpugnacao(){
		if (scrlPneTblImpugnacao == null) {
			scrlPneTblImpugnacao = new JScrollPane();
			scrlPneTblImpugnacao.setViewportView(getJtblImpugnacao());
			scrlPneTblImpugnacao.setPreferredSize(new Dimension(367, 280));
		}
		return scrlPneTblImpugnacao;
	}

	
	/**
	 * JTable da Tabela de Processo Licitatorio
	 */
	public JTableCompetencia getJtblProcessoLicitatorio(){
		return pnlPL.getJtblProcessoLicitatorio();
	}
	
	
	/**
	 * JTable da Tabela de Impugnacao
	 */
	public JTableCompetencia getJtblImpugnacao(){
		if(jtblImpugnacao == null){
			// Starts with an empty model, so rows appear only after populaTblImpugnacao installs a
			// sorted model for a chosen process.
			jtblImpugnacao = new JTableCompetencia(new ImpugnacaoPregaoTableModel(competenciaAtual));
			jtblImpugnacao.getColumnModel().getColumn(0).setPreferredWidth(150);
			jtblImpugnacao.getColumnModel().getColumn(1).setPreferredWidth(200);
			jtblImpugnacao.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			
			jtblImpugnacao.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					// Only a settled, non-empty selection counts here: the date of the chosen
					// impugnation fills the text field in dd/MM/yyyy.
					if (!e.getValueIsAdjusting()
							&& !jtblImpugnacao.getSelectionModel()
									.isSelectionEmpty()) {
						// The date is read from the impugnacaoPregaoTableModel field, not from the
						// table's current model.
						SimpleDateFormat formatador  = new SimpleDateFormat("dd/MM/yyyy");
						jtxtIdImpugnacao.setText(formatador
								.format(impugnacaoPregaoTableModel.getImpugnacaoPregao(jtblImpugnacao.getSelectedRow()).getDataImpugnacao()));
						}
					}
			});
		}
		return jtblImpugnacao;
	}
	
	/**
	 * TableModel da Tabela de Impugnacao
	 * 
	 * @return
	 */
	public ImpugnacaoPregaoTableModel getImpugnacaoTableModel() {
		if (impugnacaoPregaoTableModel == null) {
			try {
				// The selected process's id is sent under idImpugnacaoPregao before the list
				// action runs.
				super.addParameter("idImpugnacaoPregao", pnlPL.getProcessoLicitatorioTableModel().getProcessoLicitatorio(pl.getSelectedRow()).getId());
				RetornoOKImpugnacaoPregao retorno = (RetornoOKImpugnacaoPregao) super.executeAction("PRI_LIST_IMPUGNACAO");
				List lstImpugnacao = retorno.getLstImpugnacaoPregao();
				impugnacaoPregaoTableModel = new ImpugnacaoPregaoTableModel(lstImpugnacao, competenciaAtual);
			} catch (SfingeScreenException e) {
				// A SfingeScreenException from the action leaves an empty model instead of
				// failing, and that empty model is cached like a fetched one.
				impugnacaoPregaoTableModel = new ImpugnacaoPregaoTableModel(competenciaAtual);
			}
		}
		return impugnacaoPregaoTableModel;
	}

	/**
	 * Popula a tabela de Impugnacao
	 */
	public void populaTblImpugnacao() {
		// Nulling the cached model forces getImpugnacaoTableModel to fetch the list for the
		// process selected now.
		impugnacaoPregaoTableModel = null;
		// Selection is cleared first so that no row stays selected across the reload.
		jtblImpugnacao.clearSelection();
		
		// TableSorter wraps the fetched model, and the table is given the sorter rather than the
		// model itself.
		TableSorter sorter = new TableSorter(getImpugnacaoTableModel());
				
		jtxtIdImpugnacao.setText("");
		
		jtxtIdImpugnacao.setEnabled(true);
		
		jtblImpugnacao.setEnabled(true);
		
		jbtnAbrirImpugnacao.setEnabled(true);
		
		
		// Setting a new model rebuilds the table's columns, so the renderers and widths below must
		// be applied after this line.
		jtblImpugnacao.setModel(sorter);

		// Centraliza o conteúdo das colunas e ajusta suas larguras.
		DefaultTableCellRenderer r = new DefaultTableCellRenderer();
		r.setHorizontalAlignment(SwingConstants.CENTER);
		
	
		// Only columns 0 and 1 get the centered renderer.
		jtblImpugnacao.getColumnModel().getColumn(0).setCellRenderer(r);
		jtblImpugnacao.getColumnModel().getColumn(1).setCellRenderer(r);
		jtblImpugnacao.getColumnModel().getColumn(0).setPreferredWidth(150);
		jtblImpugnacao.getColumnModel().getColumn(1).setPreferredWidth(200);
	
		jtblImpugnacao.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jtblImpugnacao.repaint();
	}
	
	/**
	 * Limpa e desativa os JText e Botoes.
	 */
	public void postInitialize() {
				
				// The screen starts disabled, so nothing on the right half can be used until a
				// process is selected.
				desativaCampos();
	}
	
	/**
	 * Limpa e desativa os JText e Botoes
	 */
	public void desativaCampos(){	
		jtxtIdImpugnacao.setText("");
		
		jtxtIdImpugnacao.setEnabled(false);
		
		jbtnAbrirImpugnacao.setEnabled(false);
		
		
		jtblImpugnacao.setEnabled(false);
		
		if(jtblImpugnacao != null) {
		
		// A fresh empty model replaces the rows, and the widths are set again because the new
		// model recreates the columns.
		jtblImpugnacao.setModel(new ImpugnacaoPregaoTableModel(competenciaAtual));
		jtblImpugnacao.getColumnModel().getColumn(0).setPreferredWidth(150);
		jtblImpugnacao.getColumnModel().getColumn(1).setPreferredWidth(200);
		jtblImpugnacao.repaint();
		}
	}

	@Override
	public GenericPnlInit getPnlInnerInit() {
		// No init object is provided for this panel.
		return null;
	}
	
	@Override
	public void enableComponents(boolean enable) {
		
	}

	@Override
	public void editableComponents(boolean enable) {
		
	}

	@Override
	public void clearFields() {
		
	}
	
	@Override
	public void recieveObjectFromTable(IListTableObject obj, String tableId) {
		
	}
	
	@Override
	public void deselectObjectFromTable(String tableId) {
		
	}
	
	/**
	 * Remove todos os listeners da tela.
	 */
	
	public void removeAll(){
		// super.removeAll runs first; the getters below then return the components built during
		// initialize and strip their listeners and children.
		super.removeAll();
		SwingUtils.removeAllListeners(getPnlTabelas());
		SwingUtils.removeAllListeners(getPnlContent());
		SwingUtils.removeAllListeners(getPnlImpugnacao());
	
		getPnlTabelas().removeAll();
		getPnlContent().removeAll();
		getPnlImpugnacao().removeAll();
	
		SwingUtils.removeAllListeners(getJtxtIdImpugnacao());
		getJtxtIdImpugnacao().removeAll();
		
		SwingUtils.removeAllListeners(getJbtnAbrirImpugnacao());
		getJbtnAbrirImpugnacao().removeAll();
		
		
		SwingUtils.removeAllListeners(getJtblImpugnacao());
		getJtblImpugnacao().removeAll();
	
		SwingUtils.removeAllListeners(getScrlPneTblImpugnacao());
		getScrlPneTblImpugnacao().removeAll();
		
	}

}
