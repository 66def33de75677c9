/*
 * Swing panel for entering or editing one participant of a procurement process
 * (ProcessoLicitatorio). When an id is given, the constructor first loads that participant through
 * the GET_PARTICIPANTE_LICITACAO_POR_ID action, then builds a scroll pane holding PnlCampos and,
 * only when isMaiorIgual2011() is false, the certificate and registration sub-frames. Selections
 * from lookup lists arrive through recieveObjectFromTable, which records the chosen types and
 * swaps the input formatters on the CIC and consortium CNPJ fields. getParticipanteTela reads the
 * form back into a new, validated ParticipanteLicitacao. The selected types and the formatter
 * state kept in pnlCampos (formatoTipoPessoa, isCNPJ) are shared by these methods and must match
 * what is actually installed.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.participanteLicitacao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoParticipacaoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.certidaoParticipanteLicitacao.PnlFrameCertidao;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.registroCadastral.PnlFrameCadastro;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class PnlCadastroParticipanteLicitacao extends PnlInner {

	/**
	 * Grid-bag panel built lazily by getPnlConteudo: the field panel sits in row 0 and the two
	 * sub-frames, when present, in row 1.
	 */
	private JPanel pnlConteudo = null;
	
	private JPanel jPanel = null;  
	
	private PnlCampos pnlCampos = null;
	
	private JScrollPane scrollPanel = null;
	
	/**
	 * Created only by getPnlFrameCertidao, which getPnlConteudo calls only when isMaiorIgual2011()
	 * is false; it stays null otherwise, so every use below is behind that same check.
	 */
	PnlFrameCertidao pnlFrameCertidao = null;
	
	PnlFrameCadastro pnlFrameCadastro = null;
	/**
	 * Zero means a new participant. A nonzero value makes initialize fetch the record and makes
	 * the sub-frame getters use their participant constructors; clearFields and a failed fetch
	 * reset it to 0.
	 */
	private long idParticipante = 0;
	/**
	 * Handed to GenericPnlInit in getPnlInnerInit.
	 */
	private boolean isAlteracao;
	/**
	 * Read once in initialize. Its number stamps every participant built by getParticipanteTela
	 * and is compared with a loaded participant's competência in carregaDados.
	 */
	private ICompetencia competenciaAtual = null;

	private ProcessoLicitatorio processoLicitatorio = null;
	/**
	 * Loaded record or lazily created empty one; getParticipante never returns null, but the field
	 * itself can be null after clearFields.
	 */
	private ParticipanteLicitacao participante = null;
	/**
	 * The current lookup selections, or the loaded participant's values; getParticipanteTela
	 * copies both into the object it builds.
	 */
	private TipoParticipacaoLicitacao tipoParticipacaoLicitacao = null;
	private TipoPessoa tipoPessoa = null;

	/**
	 * Leaves idParticipante at 0, so initialize builds an empty form without fetching anything.
	 */
	public PnlCadastroParticipanteLicitacao(FrmGeneric frmGeneric, ProcessoLicitatorio processo, boolean isAlteracao) {
		super(frmGeneric);
		this.isAlteracao = isAlteracao;
		setProcessoLicitatorio(processo);
		initialize();
	}
	
	/**
	 * idParticipante is assigned before initialize runs, because initialize fetches only when it
	 * is nonzero.
	 */
	public PnlCadastroParticipanteLicitacao(FrmGeneric frmGeneric, ProcessoLicitatorio processo, long idParticipante, boolean isAlteracao) {
		super(frmGeneric);
		this.isAlteracao = isAlteracao;
		this.idParticipante = idParticipante;
		setProcessoLicitatorio(processo);
		initialize();
	}

	public void postInitialize() {}
	
	/**
	 * Action command names for include, alter, delete, cancel and new, plus the isAlteracao flag.
	 */
	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit("INCLUIR_PARTICIPANTE_LICITACAO", "ALTERAR_PARTICIPANTE_LICITACAO", "EXCLUIR_PARTICIPANTE_LICITACAO", "CANCELAR_PARTICIPANTE_LICITACAO", "NOVO_PARTICIPANTE_LICITACAO", this.isAlteracao);
	}

	public void enableComponents(boolean enable) {}

	public void editableComponents(boolean editable) {}

	/**
	 * Puts the form back into new-entry state. The date text is child 0 of the date panel; the id,
	 * the participant and both types are forgotten. The person-type button and CIC field that
	 * protegeCampos disabled are re-enabled, and the competência suffix is removed from the title.
	 * The frame must be a FrmCadastroParticipanteLicitacao for the cast.
	 */
	public void clearFields() {
		((JTextField)this.pnlCampos.getPnlDtValidade().getComponent(0)).setText("");
		this.pnlCampos.getJtxtTipoPessoa().setText("");
		this.pnlCampos.getJtxtTipoParticipante().setText("");
		this.pnlCampos.getJtxtNomeParticipante().setText("");
		this.pnlCampos.getJtxtCicParticipante().setText("");
		this.pnlCampos.getJtxtCnpjConsorcio().setText("");
		this.idParticipante = 0;
		this.participante = null;
		this.tipoParticipacaoLicitacao = null;
		this.tipoPessoa = null;
		
		// The sub-frames exist only in this case; calling limpaCampos otherwise would hit null
		// fields.
		if(!isMaiorIgual2011()){
			this.pnlFrameCertidao.limpaCampos();
			this.pnlFrameCadastro.limpaCampos();
		}
		
		this.pnlCampos.getJbtnListTipoPessoa().setEnabled(true);
		this.pnlCampos.getJtxtCicParticipante().setEnabled(true);

		((FrmCadastroParticipanteLicitacao)super.getFrmGeneric()).setTitle(Util.retiraTituloCompetencia(((FrmCadastroParticipanteLicitacao)super.getFrmGeneric()).getTitle()));
	}

	/**
	 * The command names the lookup list the selection came from; any other command is ignored.
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
		if (command.equals("LIST_TIPO_PARTICIPACAO_LICITACAO")) {
			// Shows "code - description", so code 5 with description "X" becomes "5 - X".
			this.pnlCampos.getJtxtTipoParticipante().setText(new StringBuffer(String.valueOf(((TipoParticipacaoLicitacao) listTableObject).getCodigoTipoParticipacao())).append(" - ").append(((TipoParticipacaoLicitacao) listTableObject).getDescricaoParticipacao()).toString());
			this.tipoParticipacaoLicitacao = ((TipoParticipacaoLicitacao) listTableObject);
			
			// Participation type ids 2 and 3 enable the consortium CNPJ field. Any other id
			// disables it and empties it, so getParticipanteTela parses no leftover value from
			// that field.
			if( this.tipoParticipacaoLicitacao.getId() == 3L || this.tipoParticipacaoLicitacao.getId() == 2L){
				this.pnlCampos.getJtxtCnpjConsorcio().setEnabled(true);				
			}
			else {
				this.pnlCampos.getJtxtCnpjConsorcio().setEnabled(false);
				this.pnlCampos.getJtxtCnpjConsorcio().setText("");
			}
			
			this.pnlCampos.getJtxtNomeParticipante().requestFocus();
		}
		else if (command.equals("LIST_TIPO_PESSOA")) {
			this.pnlCampos.getJtxtTipoPessoa().setText(new StringBuffer(String.valueOf(((TipoPessoa) listTableObject).getCodigoTipoPessoa())).append(" - ").append(((TipoPessoa) listTableObject).getDescricaoTipoPessoa()).toString());
			this.tipoPessoa = (TipoPessoa) listTableObject;
			{
				if(this.tipoPessoa.getId() == 1L){
					if(this.pnlCampos.formatoTipoPessoa == 2L){
						this.pnlCampos.formatoJuridica.uninstall();
					}
					else if(this.pnlCampos.formatoTipoPessoa == 0L){
						this.pnlCampos.formatoCICEstrangeiro.uninstall();	
					}
					
					if(!this.pnlCampos.isCNPJ){
						this.pnlCampos.formatoCNPJ.install(this.pnlCampos.getJtxtCnpjConsorcio());
						this.pnlCampos.isCNPJ = true;
					}
					
					this.pnlCampos.formatoFisica.install(this.pnlCampos.getJtxtCicParticipante());
					this.pnlCampos.formatoTipoPessoa = 1L;
				}
				else if(this.tipoPessoa.getId() == 2L){
					if(this.pnlCampos.formatoTipoPessoa == 1L){
						this.pnlCampos.formatoFisica.uninstall();
					}
					else if(this.pnlCampos.formatoTipoPessoa == 0L){
						this.pnlCampos.formatoCICEstrangeiro.uninstall();	
					}

					if(!this.pnlCampos.isCNPJ){
					
						this.pnlCampos.formatoCNPJ.install(this.pnlCampos.getJtxtCnpjConsorcio());
						
						this.pnlCampos.isCNPJ = true;
					}

					this.pnlCampos.formatoJuridica.install(this.pnlCampos.getJtxtCicParticipante());
					this.pnlCampos.formatoTipoPessoa = 2L;
				}
				else{
					if(this.pnlCampos.formatoTipoPessoa == 1L){
						this.pnlCampos.formatoFisica.uninstall();
					}
					else if(this.pnlCampos.formatoTipoPessoa == 2L){
						this.pnlCampos.formatoJuridica.uninstall();
					}
					
					if(this.pnlCampos.isCNPJ){
						this.pnlCampos.formatoCNPJ.uninstall();
						this.pnlCampos.formatoCNPJEstrangeiro.install(this.pnlCampos.getJtxtCnpjConsorcio());
						this.pnlCampos.isCNPJ = false;
					}
					
					this.pnlCampos.getJtxtCicParticipante().setText("");
					this.pnlCampos.formatoCICEstrangeiro.install(this.pnlCampos.getJtxtCicParticipante());
					
					this.pnlCampos.getJtxtCnpjConsorcio().setText("");
					this.pnlCampos.formatoTipoPessoa = 0L;
				}					
				
				// Focus moves to the CIC field, the next input after the person type.
				this.pnlCampos.getJtxtCicParticipante().requestFocus();				
			}
		}
	}

	/**
	 * Clears only the text and the stored type; the formatters already installed stay as they are.
	 */
	public void deselectObjectFromTable(String command) {
		if (command.equals("LIST_TIPO_PARTICIPACAO_LICITACAO")) {
			this.pnlCampos.getJtxtTipoParticipante().setText("");
			this.tipoParticipacaoLicitacao = null;
		}
		else if (command.equals("LIST_TIPO_PESSOA")) {
			this.pnlCampos.getJtxtTipoPessoa().setText("");
			this.tipoPessoa = null;
		}
	}


	/**
	 * Loads the participant when an id is set, then builds the component tree.
	 */
	private void initialize() {
		// Must be read before getJScrollPanel below, because building the sub-frames reads the
		// competência number.
		this.competenciaAtual = super.getCompetenciaLiberada();
		
		if (this.idParticipante != 0) {
			try {
				super.addParameter("idParticipanteLicitacao", this.idParticipante);
				RetornoOKParticipanteLicitacao retornoOkParticipanteLicitacao  = 
									(RetornoOKParticipanteLicitacao)super.executeAction("GET_PARTICIPANTE_LICITACAO_POR_ID");
				List lstParticipante = retornoOkParticipanteLicitacao.getLstParticipanteLicitacao();
				
				// An empty result raises error 1306. The catch below shows it and reverts to
				// new-entry state, so the sub-frames are then built with their no-participant
				// constructors.
				if(lstParticipante.size() == 0){
					throw new SfingeValidateException(1306L);
				}
				
				// Only the first element is used. Both types are copied so carregaDados and
				// getParticipanteTela see the loaded values.
				setParticipante((ParticipanteLicitacao)lstParticipante.get(0));
				this.tipoParticipacaoLicitacao = getParticipante().getTipoParticipacaoLicitacao();
				this.tipoPessoa = getParticipante().getTipoPessoa();

			} catch (SfingeScreenException e) {
				// A screen exception is only printed. idParticipante stays nonzero and
				// participante null, so the sub-frames later receive the empty object from
				// getParticipante.
				e.printStackTrace();
			} 
			catch (SfingeValidateException e){
				super.showErrorDialog(e.getErrorCode());
				this.participante = null;
				this.idParticipante = 0;
			}			
		}
		
		// Triggers the lazy chain getJScrollPanel, getJPanel, getPnlConteudo, which creates every
		// child panel.
		this.add(getJScrollPanel(), null);
	}
	
	/**
	 * This method initializes jScrollPanel	
	 * 	
	 * @return JScrollPane	
	 */
	private JScrollPane getJScrollPanel() {
		if (scrollPanel == null) {
			// Only vertical scrolling is offered, so content wider than the viewport is not
			// scrollable.
			scrollPanel = new JScrollPane(getJPanel(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER );
		}
		return scrollPanel;
	}
	
	/**
	 * This method initializes jPanel	
	 * 	
	 * @return JPanel	
	 */
	private JPanel getJPanel() {
		if (this.jPanel == null) {
			this.jPanel = new JPanel();
			this.jPanel.add(getPnlConteudo(), BorderLayout.CENTER);
		}
		return this.jPanel;
	}


	/**
	 * Gets the Conteudo
	 */
	public JPanel getPnlConteudo() {
		// Row 0 spans both columns and centres pnlCampos. In row 1, the certificate frame is
		// anchored east in column 0 and the registration frame west in column 1, so the two meet
		// at the middle.
		if (this.pnlConteudo == null) {

			this.pnlConteudo = new JPanel();

			this.pnlConteudo.setLayout(new GridBagLayout());
			GridBagConstraints gbConstraints = new GridBagConstraints();
			
			gbConstraints.gridx = 0;
			gbConstraints.gridy = 0;
			gbConstraints.gridwidth = 2;
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.insets = new  Insets(5, 5, 5, 5);
			gbConstraints.anchor = GridBagConstraints.CENTER;
			this.pnlConteudo.add(getPnlCampos(), gbConstraints);

			if(!isMaiorIgual2011()){
				gbConstraints.gridx = 0;
				gbConstraints.gridy = 1;
				gbConstraints.gridwidth = 1;
				// Horizontal insets are zero so the two sub-frames sit next to each other.
				gbConstraints.insets = new  Insets(5, 0, 5, 0);
				gbConstraints.anchor = GridBagConstraints.EAST;
				this.pnlConteudo.add(getPnlFrameCertidao(), gbConstraints);

				gbConstraints.gridx = 1;
				gbConstraints.gridy = 1;
				gbConstraints.insets = new  Insets(5, 0, 5, 0);
				gbConstraints.anchor = GridBagConstraints.WEST;
				this.pnlConteudo.add(getPnlFrameCadastro(), gbConstraints);
			}
		}
		return this.pnlConteudo;
	}
	

	/**
	 * Created once, with the listener from getListRequiredActionListener attached at construction.
	 */
	public PnlCampos getPnlCampos(){
		if(this.pnlCampos == null){
			this.pnlCampos = new PnlCampos(getListRequiredActionListener());			
		}
		return this.pnlCampos;
	}

	
	/**
	 * Lazily builds the certificate frame, passing the participant when idParticipante is nonzero
	 * and only the competência number otherwise.
	 */
	public PnlFrameCertidao getPnlFrameCertidao(){
		if(this.pnlFrameCertidao == null){
			if(idParticipante != 0){
				pnlFrameCertidao = new PnlFrameCertidao(getParticipante(), competenciaAtual.getNumeroCompetencia(), this);				
			}
			else{
				pnlFrameCertidao = new PnlFrameCertidao(competenciaAtual.getNumeroCompetencia(), this);				
			}
			
			// After each key release, a blank id text clears any selected table row, so the
			// selection never outlives the id that was erased.
			pnlFrameCertidao.getJtxtIdCertidao().addKeyListener(new KeyAdapter() {

				public void keyReleased(KeyEvent e){
					int selectedRow = pnlFrameCertidao.getJtblCertidao().getSelectedRow();
					if(pnlFrameCertidao.getJtxtIdCertidao().getText().trim().equals("") && selectedRow >= 0){
						pnlFrameCertidao.getJtblCertidao().removeRowSelectionInterval(selectedRow, selectedRow);
					}
				}
			});
		}
		return this.pnlFrameCertidao;
	}

	/**
	 * Same pattern as getPnlFrameCertidao, applied to the registration frame and its table.
	 */
	public PnlFrameCadastro getPnlFrameCadastro(){
		if(this.pnlFrameCadastro == null){
			if(idParticipante != 0){				
				this.pnlFrameCadastro = new PnlFrameCadastro(getParticipante(), competenciaAtual.getNumeroCompetencia(), this);				
			}
			else{
				this.pnlFrameCadastro = new PnlFrameCadastro(competenciaAtual.getNumeroCompetencia(), this);				
			}
			
			this.pnlFrameCadastro.getJtxtIdCadastro().addKeyListener(new KeyAdapter() {

				public void keyReleased(KeyEvent e){
					int selectedRow = pnlFrameCadastro.getJtblCadastro().getSelectedRow();
					if(pnlFrameCadastro.getJtxtIdCadastro().getText().trim().equals("") && selectedRow >= 0){
						pnlFrameCadastro.getJtblCadastro().removeRowSelectionInterval(selectedRow, selectedRow);
					}
				}
			});
		}
		
		return this.pnlFrameCadastro;
	}

	/**
	 * Lazily creates an empty participant, so callers never receive null.
	 */
	public ParticipanteLicitacao getParticipante() {
		if (this.participante == null) {
			this.participante = new ParticipanteLicitacao();
		}
		return this.participante;
	}

	public void setParticipante(ParticipanteLicitacao participante) {
		this.participante = participante;
	}
		
	
	/**
	 * Forwards the participant to both sub-frames, only when they exist.
	 */
	public void setParticipanteFrame(ParticipanteLicitacao participante) {
		if(!isMaiorIgual2011()){
			this.pnlFrameCertidao.setParticipanteLicitacao(participante);
			this.pnlFrameCadastro.setParticipanteLicitacao(participante);
		}
	}
	
	/**
	 * Copies the loaded participant into the fields. It needs participante with its processo and
	 * both types non-null, and this.tipoPessoa set, as initialize does. The formatter branch below
	 * follows this.tipoPessoa, while the texts follow the participant's own types.
	 */
	public void carregaDados() {
		setProcessoLicitatorio(this.participante.getProcessoLicitatorio());
		this.pnlCampos.getJtxtProcesso().setText(this.participante.getProcessoLicitatorio().getNumeroProcessoLicitatorio());
		
		this.pnlCampos.getJtxtTipoPessoa().setText(new StringBuffer(String.valueOf(this.participante.getTipoPessoa().getCodigoTipoPessoa())).append(" - ").append(this.participante.getTipoPessoa().getDescricaoTipoPessoa()).toString());
		this.pnlCampos.getJtxtTipoParticipante().setText(new StringBuffer(String.valueOf(this.participante.getTipoParticipacaoLicitacao().getCodigoTipoParticipacao())).append(" - ").append(this.participante.getTipoParticipacaoLicitacao().getDescricaoParticipacao()).toString());
		this.pnlCampos.getJtxtNomeParticipante().setText(this.participante.getNomeParticipante());
		
		// Same formatter swap as recieveObjectFromTable, but it also fills the CIC field: type 1
		// through pegaValorNumericoCPF, type 2 through pegaValorNumericoCGC, other types as the
		// raw number.
		if(this.tipoPessoa.getId() == 1L){
			if(this.pnlCampos.formatoTipoPessoa == 2L){
				this.pnlCampos.formatoJuridica.uninstall();
			}
			else if(this.pnlCampos.formatoTipoPessoa == 0L){
				this.pnlCampos.formatoCICEstrangeiro.uninstall();	
			}
			
			if(!this.pnlCampos.isCNPJ){				
				this.pnlCampos.formatoCNPJ.install(this.pnlCampos.getJtxtCnpjConsorcio());
				this.pnlCampos.isCNPJ = true;
			}
			
			this.pnlCampos.formatoFisica.install(this.pnlCampos.getJtxtCicParticipante());
			this.pnlCampos.getJtxtCicParticipante().setText(Util.pegaValorNumericoCPF(this.participante.getCodigoCicParticipante()));
			this.pnlCampos.formatoTipoPessoa = 1L;
		}
		else if(this.tipoPessoa.getId() == 2L){
			if(this.pnlCampos.formatoTipoPessoa == 1L){
				this.pnlCampos.formatoFisica.uninstall();
			}
			else if(this.pnlCampos.formatoTipoPessoa == 0L){
				this.pnlCampos.formatoCICEstrangeiro.uninstall();	
			}
			
			if(!this.pnlCampos.isCNPJ){
				this.pnlCampos.formatoCNPJ.install(this.pnlCampos.getJtxtCnpjConsorcio());
				this.pnlCampos.isCNPJ = true;
			}

			this.pnlCampos.formatoJuridica.install(this.pnlCampos.getJtxtCicParticipante());
			this.pnlCampos.getJtxtCicParticipante().setText(Util.pegaValorNumericoCGC(this.participante.getCodigoCicParticipante()));
			this.pnlCampos.formatoTipoPessoa = 2L;
		}
		else{
			if(this.pnlCampos.formatoTipoPessoa == 1L){
				this.pnlCampos.formatoFisica.uninstall();
			}
			else if(this.pnlCampos.formatoTipoPessoa == 2L){
				this.pnlCampos.formatoJuridica.uninstall();
			}
			
			if(this.pnlCampos.isCNPJ){
				this.pnlCampos.formatoCNPJ.uninstall();
				this.pnlCampos.formatoCNPJEstrangeiro.install(this.pnlCampos.getJtxtCnpjConsorcio());
				this.pnlCampos.isCNPJ = false;
			}
			
			this.pnlCampos.getJtxtCicParticipante().setText(String.valueOf(this.participante.getCodigoCicParticipante()));
			this.pnlCampos.formatoTipoPessoa = 0L;
		}

		// This second pass overwrites the CIC text written above: the CPF form for type 1, the CGC
		// form for every other type.
		if(this.participante.getTipoPessoa().getId() == 1L){
			this.pnlCampos.getJtxtCicParticipante().setText(Util.pegaValorNumericoCPF(this.participante.getCodigoCicParticipante()));
		}
		else {
			this.pnlCampos.getJtxtCicParticipante().setText(Util.pegaValorNumericoCGC(this.participante.getCodigoCicParticipante()));
		}

		// A consortium code of 0 means none and leaves the field empty. Otherwise the CGC form is
		// used when formatoCNPJ is installed and raw digits when the foreign formatter is.
		if(this.participante.getCodigoCnpjConsorcio() != 0){
			if(this.pnlCampos.isCNPJ){
				this.pnlCampos.getJtxtCnpjConsorcio().setText(Util.pegaValorNumericoCGC(this.participante.getCodigoCnpjConsorcio()));			
			}
			else{
				this.pnlCampos.getJtxtCnpjConsorcio().setText(String.valueOf(this.participante.getCodigoCnpjConsorcio()));
			}
		}
		else {
			this.pnlCampos.getJtxtCnpjConsorcio().setText("");
		}
		
		if(!isMaiorIgual2012()){
			this.pnlCampos.getPnlDtValidade().setDate(this.participante.getDataValidadeProposta());
		}
		
		// Here only participation type 3 enables the consortium field.
		if( this.participante.getTipoParticipacaoLicitacao().getId() ==  3L){
			this.pnlCampos.getJtxtCnpjConsorcio().setEnabled(true);
		}
		else {
			this.pnlCampos.getJtxtCnpjConsorcio().setEnabled(false);
		}
		
		this.protegeCampos();
		
		((FrmCadastroParticipanteLicitacao)super.getFrmGeneric()).setTitle(Util.formataTituloCompetencia(((FrmCadastroParticipanteLicitacao)super.getFrmGeneric()).getTitle(), this.participante.getCompetencia()));
		
		// A participant from another competência becomes read-only: every action and input is
		// disabled. Example: current competência 5 and participant competência 4 disable
		// everything.
		if(this.competenciaAtual.getNumeroCompetencia() != this.participante.getCompetencia()){
			super.setNovaEnable(false);
			super.setIncluirEnable(false);
			super.setAlterarEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);
			this.getPnlCampos().getJbtnListTipoParticipante().setEnabled(false);
			this.getPnlCampos().getJbtnListTipoPessoa().setEnabled(false);
			this.getPnlCampos().getJtxtCicParticipante().setEnabled(false);
			this.getPnlCampos().getJtxtNomeParticipante().setEnabled(false);
			this.getPnlCampos().getJtxtCnpjConsorcio().setEnabled(false);
			if(!isMaiorIgual2012()){
				this.getPnlCampos().getPnlDtValidade().setEnabled(false);				
			}
		}
	}
	

	/**
	 * Locks the person-type button and CIC field, which identify the participant, and enables the
	 * sub-frame controls when they exist.
	 */
	public void protegeCampos(){
		this.pnlCampos.getJbtnListTipoPessoa().setEnabled(false);
		this.pnlCampos.getJtxtCicParticipante().setEnabled(false);
		if(!isMaiorIgual2011()){
			this.pnlFrameCadastro.getJbtnAbrirCadastro().setEnabled(true);
			this.pnlFrameCadastro.getJtxtIdCadastro().setEnabled(true);
			this.pnlFrameCadastro.getJtblCadastro().setEnabled(true);
			
			this.pnlFrameCertidao.getJbtnAbrirCertidao().setEnabled(true);
			this.pnlFrameCertidao.getJtxtIdCertidao().setEnabled(true);
			this.pnlFrameCertidao.getJtblCertidao().setEnabled(true);
		}
	}

	/**
	 * Lazily creates an empty process. getParticipanteTela treats its id 0 as no process.
	 */
	public ProcessoLicitatorio getProcessoLicitatorio() {
		if (this.processoLicitatorio == null) {
			this.processoLicitatorio = new ProcessoLicitatorio();
		}
		return processoLicitatorio;
	}

	public void setProcessoLicitatorio(ProcessoLicitatorio processoLicitatorio) {
		this.processoLicitatorio = processoLicitatorio;
	}
	
	/**
	 * Prepares a new participant: links the current process and resets both nested type ids to 0,
	 * which needs getTipoParticipacaoLicitacao and getTipoPessoa to return objects. select(0,0)
	 * leaves the caret at the start with nothing highlighted.
	 */
	public void inicializaParticipanteLicitacao() {

		if (this.participante == null) {
			this.participante = new ParticipanteLicitacao();
		}
		
		this.participante.setProcessoLicitatorio(getProcessoLicitatorio());
		this.participante.getTipoParticipacaoLicitacao().setId(0);
		this.participante.getTipoPessoa().setId(0);
		
		this.pnlCampos.getJtxtProcesso().setText(this.participante.getProcessoLicitatorio().getNumeroProcessoLicitatorio());		
		this.pnlCampos.getJtxtProcesso().select(0,0);
	}
	
	
	/**
	 * Builds a fresh object from the form instead of changing this.participante, carrying over the
	 * loaded id when there is one.
	 */
	public ParticipanteLicitacao getParticipanteTela() throws SfingeValidateException {	
		ParticipanteLicitacao participante = new ParticipanteLicitacao();
		long auxCIC = 0;
		long auxCNPJ = 0;
		
		if(this.participante != null){
			participante.setId(this.participante.getId());
		}
		
		// A process with id 0 is stored as null.
		if(getProcessoLicitatorio().getId() == 0){
			participante.setProcessoLicitatorio(null);
		}
		else{
			participante.setProcessoLicitatorio(getProcessoLicitatorio());
		}
		
		if( this.tipoPessoa != null){
			participante.setTipoPessoa(this.tipoPessoa);		
		}
		else{
			participante.setTipoPessoa(null);
		}
		
		participante.setTipoParticipacaoLicitacao(this.tipoParticipacaoLicitacao);
		
		// A blank or whitespace-only name is stored as null.
		if( this.pnlCampos.getJtxtNomeParticipante().getText().trim().equals("")){
			participante.setNomeParticipante(null);	
		}
		else{
			participante.setNomeParticipante(this.pnlCampos.getJtxtNomeParticipante().getText().trim());
		}
		
		// Long.parseLong throws NumberFormatException, which this method does not catch, if the
		// digits returned by Util.pegaInteiro are not a valid long.
		auxCIC = Long.parseLong(Util.pegaInteiro(this.pnlCampos.getJtxtCicParticipante().getText()));
		participante.setCodigoCicParticipante(auxCIC);		
		
		auxCNPJ = Long.parseLong(Util.pegaInteiro(this.pnlCampos.getJtxtCnpjConsorcio().getText()));
		participante.setCodigoCnpjConsorcio(auxCNPJ);	
		
		// An empty date text yields null only when isMaiorIgual2012() is false; otherwise the new
		// object's default date is left as is.
		if(((JTextField)this.pnlCampos.getPnlDtValidade().getComponent(0)).getText().equals("")){
			if(!isMaiorIgual2012()){
				participante.setDataValidadeProposta(null);
			}
		}		
		else{
			participante.setDataValidadeProposta(this.pnlCampos.getPnlDtValidade().getDate());
		}
		
		// Every participant built here carries the current competência, not the loaded one.
		participante.setCompetencia(this.competenciaAtual.getNumeroCompetencia());
	
		// Throws SfingeValidateException on invalid data; its code can be passed to
		// posicionaFocusPosErro.
		participante.validate();

		return participante;
	}

	/**
	 * Maps a validation error code to the field that gets focus. Lookup buttons take focus on
	 * their child 0, the date panel on its button at child 1, and unknown codes change nothing.
	 */
	public void posicionaFocusPosErro(long codigoErro){
		if(codigoErro == 2808L){
			((JButton)this.pnlCampos.getJbtnListTipoPessoa().getComponent(0)).requestFocus();
		}
		else if(codigoErro == 2807L){
			((JButton)this.pnlCampos.getJbtnListTipoParticipante().getComponent(0)).requestFocus();
		}
		else if(codigoErro == 2806L){
			this.pnlCampos.getJtxtNomeParticipante().requestFocus();
		}
		else if(codigoErro == 2803L || codigoErro == 2811L){
			this.pnlCampos.getJtxtCicParticipante().requestFocus();
		}
		else if(codigoErro == 2804L || codigoErro == 2812L){
			this.pnlCampos.getJtxtCnpjConsorcio().requestFocus();
		}
		else if(codigoErro == 2805L){
			((JButton)this.pnlCampos.getPnlDtValidade().getComponent(1)).requestFocus();
		}
	}	
		
	/**
	 * Only adjusts the title: when editing it adds the participant's competência, which needs
	 * participante non-null; otherwise it removes the suffix.
	 */
	public void posicionaFocusInicial(boolean isAlteracao){
		
		if(isAlteracao){
			((FrmCadastroParticipanteLicitacao)super.getFrmGeneric()).setTitle(Util.formataTituloCompetencia(((FrmCadastroParticipanteLicitacao)super.getFrmGeneric()).getTitle(), this.participante.getCompetencia()));
		}
		else{
			((FrmCadastroParticipanteLicitacao)super.getFrmGeneric()).setTitle(Util.retiraTituloCompetencia(((FrmCadastroParticipanteLicitacao)super.getFrmGeneric()).getTitle()));
		}
	}
	
	/**
	 * Extends Container.removeAll by stripping listeners and children from every child component,
	 * and from the sub-frame parts only when they exist. getPnlCampos and getPnlConteudo here
	 * would create those panels if they were missing.
	 */
	public void removeAll() {
		super.removeAll();		
		
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(this.getPnlCampos());
		SwingUtils.removeAllListeners(this.getPnlConteudo());
		SwingUtils.removeAllListeners(this.pnlCampos.getJtxtProcesso());
		SwingUtils.removeAllListeners(this.pnlCampos.getJtxtTipoPessoa());
		SwingUtils.removeAllListeners(this.pnlCampos.getJtxtTipoParticipante());
		SwingUtils.removeAllListeners(this.pnlCampos.getJtxtNomeParticipante());
		SwingUtils.removeAllListeners(this.pnlCampos.getJtxtCicParticipante());
		SwingUtils.removeAllListeners(this.pnlCampos.getJtxtCnpjConsorcio());
		SwingUtils.removeAllListeners(this.pnlCampos.getPnlDtValidade());
		SwingUtils.removeAllListeners(this.pnlCampos.getJbtnListTipoPessoa());
		SwingUtils.removeAllListeners(this.pnlCampos.getJbtnListTipoParticipante());

		if(!isMaiorIgual2011()){
			SwingUtils.removeAllListeners(this.pnlFrameCadastro.getJbtnAbrirCadastro());
			SwingUtils.removeAllListeners(this.pnlFrameCadastro.getJtxtIdCadastro());
			SwingUtils.removeAllListeners(this.pnlFrameCadastro.getJtblCadastro());
			SwingUtils.removeAllListeners(this.pnlFrameCadastro.getScrlPneTblCadastro());
			SwingUtils.removeAllListeners(this.pnlFrameCadastro.getPnlControle());
			SwingUtils.removeAllListeners(this.pnlFrameCertidao.getJbtnAbrirCertidao());
			SwingUtils.removeAllListeners(this.pnlFrameCertidao.getJtxtIdCertidao());
			SwingUtils.removeAllListeners(this.pnlFrameCertidao.getJtblCertidao());
			SwingUtils.removeAllListeners(this.pnlFrameCertidao.getScrlPneTblCertidao());
			SwingUtils.removeAllListeners(this.pnlFrameCertidao.getPnlControle());
			this.pnlFrameCertidao.getScrlPneTblCertidao().removeAll();
			this.pnlFrameCadastro.getScrlPneTblCadastro().removeAll();
			this.pnlFrameCertidao.getScrlPneTblCertidao().getViewport().removeAll();
			this.pnlFrameCadastro.getScrlPneTblCadastro().getViewport().removeAll();
			this.pnlFrameCadastro.getJtblCadastro().removeAll();
			this.pnlFrameCertidao.getJtblCertidao().removeAll();
			this.pnlFrameCadastro.getJbtnAbrirCadastro().removeAll();
			this.pnlFrameCadastro.getJtxtIdCadastro().removeAll();
			this.pnlFrameCertidao.getJbtnAbrirCertidao().removeAll();
			this.pnlFrameCertidao.getJtxtIdCertidao().removeAll();
			this.pnlFrameCertidao.getPnlControle().removeAll();
			this.pnlFrameCadastro.getPnlControle().removeAll();
			
			SwingUtils.removeAllListeners(this.pnlFrameCertidao.getJbtnAbrirCertidao());
			SwingUtils.removeAllListeners(this.pnlFrameCertidao.getJtxtIdCertidao());
			SwingUtils.removeAllListeners(this.pnlFrameCertidao.getJtblCertidao());
			SwingUtils.removeAllListeners(this.pnlFrameCertidao.getScrlPneTblCertidao());
		}
		
		this.getPnlCampos().removeAll();
		this.getPnlConteudo().removeAll();
		this.pnlCampos.getJtxtProcesso().removeAll();
		this.pnlCampos.getJtxtTipoPessoa().removeAll();
		this.pnlCampos.getJtxtTipoParticipante().removeAll();
		this.pnlCampos.getJtxtNomeParticipante().removeAll();
		this.pnlCampos.getJtxtCicParticipante().removeAll();
		this.pnlCampos.getJtxtCnpjConsorcio().removeAll();
		this.pnlCampos.getPnlDtValidade().removeAll();
		this.pnlCampos.getJbtnListTipoPessoa().removeAll();
		this.pnlCampos.getJbtnListTipoParticipante().removeAll();
	}
}
