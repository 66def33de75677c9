package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

/**
 * Classe Java padrão para entidade QuadroVagas que contém no modelo
 * o conjunto de campos e só. Os getters, setters e outros métodos estão todos aqui.
 * 
 */
public class QuadroVagas implements Serializable , IObjectIdentifier, IQuadroVagas{

private static final long serialVersionUID = 1L;

private int identificador = 0;
private int identificadorUnidadeGestora = 0;
private Cargo cargo = null;
private int competencia = 0;
/**
 * Integer instead of int so that "not informed" (null) can be told apart from zero.
 */
private Integer quantidadeFixadaLei = null;
private int quantidadeVagasOcupadas = 0;
/**
 * Construtora padrão
 */
public QuadroVagas(){
}

public int getIdentificador(){
return this.identificador;
}

public void setIdentificador(int identificador){
this.identificador = identificador;
}

public int getIdentificadorUnidadeGestora() {
return this.identificadorUnidadeGestora;
}

public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
this.identificadorUnidadeGestora = identificadorUnidadeGestora;
}

public Cargo getCargo(){
	return this.cargo;
}

public void setCargo(Cargo cargo){
	this.cargo = cargo;
}

public int getCompetencia(){
	return this.competencia;
}

public void setCompetencia(int competencia){
	this.competencia = competencia;
}

public Integer getQuantidadeFixadaLei(){
	return this.quantidadeFixadaLei;
}

public void setQuantidadeFixadaLei(Integer quantidadeFixadaLei){
	this.quantidadeFixadaLei = quantidadeFixadaLei;
}

public int getQuantidadeVagasOcupadas(){
	return this.quantidadeVagasOcupadas;
}

public void setQuantidadeVagasOcupadas(int quantidadeVagasOcupadas){
	this.quantidadeVagasOcupadas = quantidadeVagasOcupadas;
}

public String getIdentificadorAttributeName(){
return null;
}

/**
 * Throws NullPointerException when cargo or its tipoCargo is null; validate checks cargo before
 * calling this.
 */
public boolean isContratacaoTemporaria()
{
	//verifica se o tipo de cargo é C (código 4 na tabela TipoCargo)
	if(this.cargo.getTipoCargo().getCodigoTipoCargo() == 4L)
		return true;
	else 
		return false;
}

/**
 * Order matters: the cargo null check has to come before isContratacaoTemporaria, which
 * dereferences cargo.
 */
public void validate() throws SfingeValidateException 
{
	//identificadorUnidadeGestora não pode ser zero
	if( this.identificadorUnidadeGestora == 0 )
		throw new SfingeValidateException( MSG_UNIDADE_GESTORA_OBRIGATORIO );
	//Cargo tem que ser válido (não nulo)
	if( this.cargo == null )
		throw new SfingeValidateException( MSG_CARGO_OBRIGATORIO );
	//Atributo Competencia não pode ser zero
	if( this.competencia == 0 )
		throw new SfingeValidateException( MSG_COMPETENCIA_OBRIGATORIO );
	//se o cargo não é de contratado temporário, quantidadeFixadaLei deve ser informada e diferente de zero
	if( !isContratacaoTemporaria() )
		if(this.quantidadeFixadaLei == null || this.quantidadeFixadaLei.intValue() == 0)
			throw new SfingeValidateException( MSG_QUANTIDADE_FIXADA_LEI_OBRIGATORIO );

}

}
